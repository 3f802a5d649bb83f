// Stand-in for zxing-android-embedded's CaptureManager: runs the scanner screen and returns its result.
package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class CaptureManager {

    public final Activity activity;
    public final DecoratedBarcodeView barcodeView;
    public boolean destroyed = false;
    public int orientationLock = -1;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Closes the scanner after 5 minutes without a result.
     */
    public final CountDownTimer inactivityTimer;
    public final BarcodeCallback callback;
    private boolean imageEnabled = false;

    public CaptureManager(final Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
        this.inactivityTimer = new CountDownTimer(5 * 60 * 1000L, 5 * 60 * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                activity.finish();
            }
        };
        // The library's callback also plays the beep and vibration before posting the result; this
        // one only pauses the camera and posts.
        this.callback = (r, frame) -> {
            this.barcodeView.barcodeView.pause();
            handler.post(() -> returnResult(r, frame));
        };
    }

    /**
     * Reads only the orientation-lock and barcode-image extras; the library also reads the timeout
     * and beep settings here.
     */
    public void initializeFromIntent(Intent intent, Bundle saved) {
        if (saved != null) {
            orientationLock = saved.getInt("SAVED_ORIENTATION_LOCK", -1);
        }
        if (intent.getBooleanExtra("SCAN_ORIENTATION_LOCKED", true)) {
            if (orientationLock == -1) {
                // Locks to plain portrait or landscape from the configuration, where the library
                // also picks the reverse orientations from the display rotation.
                orientationLock = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            activity.setRequestedOrientation(orientationLock);
        }
        imageEnabled = intent.getBooleanExtra("BARCODE_IMAGE_ENABLED", false);
    }

    public void onResume() {
        // Resumes the camera without the library's camera permission check.
        barcodeView.barcodeView.resume();
        inactivityTimer.start();
    }

    public void onPause() {
        inactivityTimer.cancel();
        barcodeView.barcodeView.pause();
    }

    /**
     * Puts the result into the SCAN intent, with the frame saved as a JPEG when image saving is on,
     * and closes the scanner.
     */
    public void returnResult(Result r, Bitmap frame) {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_RESULT", r.getText());
        intent.putExtra("SCAN_RESULT_FORMAT", r.getBarcodeFormat().toString());
        byte[] rawBytes = r.getRawBytes();
        if (rawBytes != null) {
            intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
        }
        Map<ResultMetadataType, Object> metadata = r.getResultMetadata();
        if (metadata != null) {
            Integer orientation = (Integer) metadata.get(ResultMetadataType.ORIENTATION);
            if (orientation != null) {
                intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
            }
            Object ecLevel = metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
            if (ecLevel != null) {
                intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel.toString());
            }
        }
        if (imageEnabled) {
            try {
                File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                intent.putExtra("SCAN_RESULT_IMAGE_PATH", file.getAbsolutePath());
            } catch (IOException e) {
                Log.w("CaptureManager", "barcode image not saved: " + e);
            }
        }
        activity.setResult(Activity.RESULT_OK, intent);
        if (!destroyed) {
            activity.finish();
        }
    }
}
