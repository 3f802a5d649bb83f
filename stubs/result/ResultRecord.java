// Stand-in for zxing-android-embedded's IntentResult (the scan-result holder).
package result;

import android.content.Intent;

public class ResultRecord {

    public final String contents;
    public final String formatName;
    public final byte[] rawBytes;
    public final Integer orientation;
    public final String errorCorrectionLevel;
    public final String imagePath;

    /**
     * originalIntent is not kept, unlike IntentResult, which stores it.
     */
    public ResultRecord(String contents, String formatName, byte[] rawBytes, Integer orientation,
                        String errorCorrectionLevel, String imagePath, Intent originalIntent, int kind) {
        this.contents = contents;
        this.formatName = formatName;
        this.rawBytes = rawBytes;
        this.orientation = orientation;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        return "Format: " + formatName + "\nContents: " + contents + "\nOrientation: " + orientation
                + "\nEC level: " + errorCorrectionLevel + "\nBarcode image: " + imagePath;
    }
}
