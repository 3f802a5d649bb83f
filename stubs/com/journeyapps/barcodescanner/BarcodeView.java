// Stand-in for zxing-android-embedded's BarcodeView (camera preview and decoder). The "camera" sees
// the PNG or JPEG file named by the system property camera.frame.file; without it there are no frames.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class BarcodeView extends ImageView {

    /**
     * 1 decodes nothing; 2 decodes one code, then goes back to 1.
     */
    public int decodeMode = 1;
    public BarcodeCallback callback;
    private Bitmap frame;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BarcodeView(Context context) {
        super(context);
    }

    /**
     * There is no flash unit: nothing to switch.
     */
    public void setTorch(boolean on) {
    }

    /**
     * Opens the camera: reads the frame, shows it as the preview and starts decoding.
     */
    public void resume() {
        String path = System.getProperty("camera.frame.file");
        frame = path == null ? null : BitmapFactory.decodeFile(path);
        setImageBitmap(frame);
        startDecoderInternal();
    }

    public void pause() {
        frame = null;
    }

    public void startDecoderInternal() {
        if (frame != null && decodeMode == 2 && callback != null) {
            handler.post(this::decodeFrame);
        }
    }

    private void decodeFrame() {
        Bitmap f = frame;
        if (f == null) {
            return;
        }
        int w = f.getWidth();
        int h = f.getHeight();
        int[] px = new int[w * h];
        f.getPixels(px, 0, w, 0, 0, w, h);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)));
        Result result;
        try {
            result = new MultiFormatReader().decode(bitmap);
        } catch (NotFoundException e) {
            // no code in this frame
            return;
        }
        decodeMode = 1;
        callback.barcodeResult(result, f);
    }
}
