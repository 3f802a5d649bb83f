// Stand-in for zxing-android-embedded's DecoratedBarcodeView: the camera view with a status line.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.scan.TorchListener;

public class DecoratedBarcodeView extends FrameLayout {

    public BarcodeView barcodeView;
    public TorchListener torchListener;
    private final TextView statusView;

    /**
     * Unlike the library, which inflates a layout that also holds a viewfinder, this stub adds
     * only the camera view and a status line.
     */
    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new BarcodeView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusView = new TextView(context);
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setTorchListener(TorchListener listener) {
        this.torchListener = listener;
    }

    public void setStatusText(String text) {
        statusView.setText(text);
    }

    public void setTorchOn() {
        barcodeView.setTorch(true);
        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }
}
