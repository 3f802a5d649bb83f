// Stand-in for the app set ID request parameters sent to the Play services app set service.
package app.client;

import android.os.Parcel;

public class RequestParams {
    public String packageName;

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
    }
}
