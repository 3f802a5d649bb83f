// Stand-in for Play services' SafeParcelReader.ParseException.
package safeparcel;

import android.os.Parcel;

public class ParseException extends RuntimeException {
    /**
     * The message ends with the parcel's position and size.
     */
    public ParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
