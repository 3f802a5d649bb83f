// Stand-in for zxing-android-embedded's BarcodeCallback: receives a decoded code and the frame it came from.
package com.journeyapps.barcodescanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface BarcodeCallback {
    void barcodeResult(Result r, Bitmap frame);
}
