/*
 * Runs the camera scan screen. onCreate connects a DecoratedBarcodeView to a CaptureManager and
 * starts the decoder with a CaptureCallback that passes results to the manager's callback. The
 * pause, resume and destroy lifecycle methods then forward to that manager. The torch follows the
 * torchOn flag, which switchFlashlight toggles: onTorchOn shows the "on" icon, and the off path
 * swaps the icon directly. The other click handlers log and open other activities. onCreate must
 * run before the rest, because they read the fields it assigns.
 */
package com.ralsatec.qrscanner7;

import app.capture.CaptureCallback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import app.log.AppLog;

import java.util.Random;

import app.consent.ConsentHelper;

import app.scan.CaptureManager;
import app.scan.TorchListener;

public class CustomScannerActivity extends Activity implements TorchListener {
    /**
     * Set to this in onCreate and handed to ConsentHelper, so it stays null until then.
     */
    public CustomScannerActivity activity = null;

    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    public ImageView torchIcon;
    /**
     * Starts false, so onCreate's torch setup takes the off branch unless something sets it
     * beforehand.
     */
    public boolean torchOn = false;
    public ViewfinderView viewfinder;

    /**
     * Each call picks a fresh colour: alpha is fixed at 100 of 255 (about 39% opaque), and each
     * RGB channel comes from nextInt(256), so 0 to 255 inclusive. It needs viewfinder, which
     * onCreate assigns.
     */
    public void changeMaskColor(View view) {
        Random rnd = new Random();
        int color = Color.argb(100, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        this.viewfinder.setMaskColor(color);
    }

    public void goBack_CustomScannerActivity(View v) {
        AppLog.debug("goBack_CustomScannerActivity()");
    }

    @Override
	public final void onBackPressed() {
		AppLog.tag("CKH_CustomScannerActivity").debug(" onBackPressed()");
		super.onBackPressed();
	}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        AppLog.debug("%s.onCreate() ", getClass().getSimpleName());
        setContentView(R.layout.activity_custom_scanner);

        // Only constructed, with a null second argument; the reference is not kept.
        ConsentHelper consent = new ConsentHelper(this.activity, null);

        this.barcodeView = (DecoratedBarcodeView)this.findViewById(R.id.zxing_barcode_scanner);
        this.barcodeView.setTorchListener(this);
        this.barcodeView.setStatusText("");
        this.torchIcon = (ImageView)this.findViewById(R.id.torch_icon);
        this.torchIcon.setImageResource(R.drawable.flash_light_off_all_white);
        if (this.torchOn) {
            this.barcodeView.setTorchOn();
        } else {
            // turn the torch off and show the "off" icon
            DecoratedBarcodeView view = this.barcodeView;
            view.barcodeView.setTorch(false);
            // The listener registered just above is this activity, so the cast holds; any other
            // TorchListener here would throw ClassCastException.
            TorchListener listener = view.torchListener;
            if (listener != null) {
                ((CustomScannerActivity) listener).torchIcon.setImageResource(R.drawable.flash_light_off_all_white);
            }
        }

        this.viewfinder = (ViewfinderView)this.findViewById(R.id.zxing_viewfinder_view);
        // Devices without a camera flash never show the torch icon.
        if (!this.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            this.torchIcon.setVisibility(View.GONE);
        }
        this.captureManager = new CaptureManager(this, this.barcodeView);
        // The bundle passed on is the one that onSaveInstanceState fills with
        // SAVED_ORIENTATION_LOCK when the activity is recreated.
        this.captureManager.initializeFromIntent(this.getIntent(), bundle);
        // decode a single barcode, reporting to the capture manager's callback
        DecoratedBarcodeView decoratedView = this.captureManager.barcodeView;
        BarcodeView preview = decoratedView.barcodeView;
        CaptureCallback callback = new CaptureCallback(decoratedView, 20, this.captureManager.callback);
        preview.decodeMode = 2;
        // The callback is assigned before the decoder starts, so the first decode result already
        // has a receiver.
        preview.callback = callback;
        preview.startDecoderInternal();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Marks the manager destroyed, cancels its inactivity timer and, because the token is
        // null, removes every pending callback and message from its handler.
        CaptureManager tmpCaptureManager = CustomScannerActivity.this.captureManager;
        tmpCaptureManager.destroyed = true;
        tmpCaptureManager.inactivityTimer.cancel();
        tmpCaptureManager.handler.removeCallbacksAndMessages((Object)null);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The barcode view sees key events first; the activity's default handling runs only if the
        // view returns false.
        return this.barcodeView.onKeyDown(i, keyEvent) || super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.captureManager.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.captureManager.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keeps the manager's orientation lock across recreation; it comes back through the bundle
        // given to initializeFromIntent.
        bundle.putInt("SAVED_ORIENTATION_LOCK", this.captureManager.orientationLock);
    }

    @Override
    public void onTorchOn() {
        this.torchIcon.setImageResource(R.drawable.flash_light_on_all_white);
    }

    /**
     * Each open handler starts another activity without finishing this one, so Back returns to the
     * scanner.
     */
    public void openGenerator(View view) {
		AppLog.debug("openGenerator() ");

    	startActivity(new Intent(this, GeneratorActivity.class));
    }

    public void openHistory(View view) {
		AppLog.debug("openHistory() ");

        startActivity(new Intent(this, HistoryDataActivity.class));
    }

    public void openPicture(View view) {
		AppLog.debug("openPicture() ");

        startActivity(new Intent(this, InputPictureActivity.class));
    }

    public void openSavedList(View view) {
		AppLog.debug("openSavedList() ");

        startActivity(new Intent(this, ListDataActivity.class));
    }

    public void switchFlashlight(View view) {
        // The flag flips first, and the branch below then applies the new state to the torch and
        // the icon.
        this.torchOn = !this.torchOn;
        if (this.torchOn) {
            this.barcodeView.setTorchOn();
        } else {
            // turn the torch off and show the "off" icon
            DecoratedBarcodeView offView = this.barcodeView;
            offView.barcodeView.setTorch(false);
            TorchListener listener = offView.torchListener;
            if (listener != null) {
                ((CustomScannerActivity) listener).torchIcon.setImageResource(R.drawable.flash_light_off_all_white);
            }
        }
    }
}
