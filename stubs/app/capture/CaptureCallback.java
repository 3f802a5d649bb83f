// Stand-in for zxing-android-embedded's wrapping BarcodeCallback: hands each result to its delegate.
package app.capture;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CaptureCallback implements BarcodeCallback {

    public final BarcodeCallback delegate;

    public CaptureCallback(DecoratedBarcodeView view, int kind, BarcodeCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void barcodeResult(Result r, Bitmap frame) {
        delegate.barcodeResult(r, frame);
    }
}
