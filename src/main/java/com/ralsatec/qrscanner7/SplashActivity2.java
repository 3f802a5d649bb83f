/*
 * Shows the launch screen, logs app, OS, locale and device details, sets up ads, and then waits on
 * a countdown while the start button can open the scanner. onResume picks the countdown length by
 * comparing the current process id with the one the consent helper returns. It then starts a
 * single timer, which cancelCountDownTimer stops and clears. startScanActivity builds a ZXing scan
 * intent with request code 43981 and starts it for a result. onActivityResult turns the returned
 * extras into a ResultRecord and, for that request code, forwards contents, format, image path and
 * byte renderings to ShowResultActivity, setting resultReceived so the next onResume skips
 * starting a timer.
 */
package com.ralsatec.qrscanner7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.support.AppInfo;
import com.journeyapps.barcodescanner.CaptureActivity;

import compat.SplashScreenCompat;

import config.BuildConfig;

import app.consent.AdmobHelper;
import app.consent.ConsentDialogHelper;
import app.consent.FormatUtils;

import logging.AppLogTree;

import result.ResultRecord;

import scan.ScanIntentOptions;

import splash.SplashScreenCompat31;

import timber.log.Timber;

import app.ui.BaseAppCompatActivity;
import app.ui.SplashCountdownTimer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SplashActivity2 extends BaseAppCompatActivity {

    /**
     * Helper queried in onResume for the process id that is compared with the current one.
     */
    public final ConsentDialogHelper holder = new ConsentDialogHelper();
    /**
     * Set to this in onCreate and used as the Context for preferences, the timer and the scan
     * options; null until then.
     */
    public SplashActivity2 activity = null;
    /**
     * Set only when a scan returns non-null contents; the next onResume clears it and returns
     * before starting a timer, so the splash countdown does not restart after coming back from the
     * scanner.
     */
    public boolean resultReceived = false;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.tag("CKH_SplashActivity2").d("onActivityResult() ");
        if (resultCode == RESULT_CANCELED_CODE) {
            Timber.tag("CKH_SplashActivity2").d("setTimeOut() timeout:%s", 2000);
            cancelCountDownTimer();
        } else {
            ResultRecord scanResult;
            if (resultCode == Activity.RESULT_OK) {
                String scannedText = data.getStringExtra("SCAN_RESULT");
                String formatName = data.getStringExtra("SCAN_RESULT_FORMAT");
                byte[] scannedBytes = data.getByteArrayExtra("SCAN_RESULT_BYTES");
                int orientationExtra = data.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
                // getIntExtra returns the Integer.MIN_VALUE default when the extra is absent, and
                // that value becomes null; a returned 90 stays Integer 90.
                Integer orientation = orientationExtra == Integer.MIN_VALUE ? null : Integer.valueOf(orientationExtra);
                String errorCorrectionLevel = data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
                String imagePath = data.getStringExtra("SCAN_RESULT_IMAGE_PATH");
                scanResult = new ResultRecord(scannedText, formatName, scannedBytes, orientation, errorCorrectionLevel, imagePath, data, 3);
            } else {
                scanResult = new ResultRecord(null, null, null, null, null, null, data, 3);
            }
            byte[] rawBytes = (byte[]) scanResult.rawBytes;
            String contents = (String) scanResult.contents;
            // A null contents, for example from the all-null record built for a code other than OK
            // and CANCELED, is reported as a cancelled scan, and the timer keeps running.
            if (contents == null) {
                Timber.tag("CKH_SplashActivity2").d("Cancelled scan");
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Timber.tag("CKH_SplashActivity2").d("Scanned");
                // Stopping the timer and setting the flag before starting the next activity keep
                // the countdown from firing or restarting when this activity resumes.
                cancelCountDownTimer();
                resultReceived = true;
                // Only the request code set in startScanActivity opens the result screen; any
                // other code just shows the text in a toast.
                if (requestCode == 43981) {
                    Timber.d("SCAN RESULT : %s", scanResult);
                    Timber.d("GS1  qr_result   HEX :%s", FormatUtils.toHex(rawBytes));
                    Timber.d("GS1  qr_result   DECIMAL :%s", FormatUtils.toSpacedDecimal(rawBytes));
                    Intent intent = new Intent(this, ShowResultActivity.class);
                    intent.putExtra("EXTRA_SCAN_RESULT_CODE", contents);
                    intent.putExtra("EXTRA_SCAN_RESULT_IMAGE", (String) scanResult.imagePath);
                    intent.putExtra("EXTRA_SCAN_RESULT_FORMAT", (String) scanResult.formatName);
                    intent.putExtra("EXTRA_SCAN_RESULT_HEX", FormatUtils.toHex(rawBytes));
                    intent.putExtra("EXTRA_SCAN_RESULT_DECIMAL", FormatUtils.toSpacedDecimal(rawBytes));
                    // US_ASCII maps each char to one byte and unmappable chars to '?', so "Ab"
                    // becomes "[65, 98]" and "é" becomes "[63]".
                    intent.putExtra("EXTRA_SCAN_RESULT_ASCII", Arrays.toString(contents.getBytes(StandardCharsets.US_ASCII)));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Scanned: " + contents, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Default only; onResume overwrites it with 2000 or 600 before the timer is created.
     */
    public long timeoutMillis = 600L; // 0.6 secconds
    public View decorView;
    public ProgressBar progressBar = null;
    public TextView skipText;
    /**
     * Equals Activity.RESULT_CANCELED, which is 0.
     */
    public static final int RESULT_CANCELED_CODE = Activity.RESULT_CANCELED;
    /**
     * Reset to false in onCreate and set true only by onClickStart.
     */
    public boolean startClicked = false;
    public Class targetActivity = BuildConfig.DEBUG_DISABLE_WAITTING_CONSENT ? CustomScannerActivity.class : CustomScannerActivity.class;
    /**
     * Non-null only while a countdown created in onResume is live; cancelCountDownTimer resets it
     * to null so a later onResume can build a fresh one.
     */
    public CountDownTimer countDownTimer = null;

    @Override
    public final void onBackPressed() {
        Timber.tag("CKH_SplashActivity2").d(" onBackPressed() exit application. by call super()");
        super.onBackPressed();
        cancelCountDownTimer();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SplashScreenCompat31(this) : new SplashScreenCompat(11, this)).install();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        activity = this;

        System.out.println("SplashActivity.onCreate()");

        // -------------- for Timber ----------------------------
        // Planted once per process; a recreated splash finds the tree already there.
        if (Timber.treeCount() == 0) {
            Timber.plant(new AppLogTree());
        }
        Context applicationContext = activity.getApplicationContext();
        // The whole diagnostic block sits in one try, so an exception from any lookup is logged
        // and onCreate still goes on to ad setup and the layout.
        try {
            Timber.d("---------- APP -------------------");
            int versionCode;
            try {
                versionCode = applicationContext.getPackageManager()
                        .getPackageInfo(applicationContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Timber.e(e.toString());
                e.printStackTrace();
                // A missing package info is logged and the version code is reported as 0.
                versionCode = 0;
            }
            Timber.d("showInfo: BuildConfig.VERSION_CODE = %s", versionCode);
            Timber.d("showInfo: BuildConfig.VERSION_NAME = %s", AppInfo.getVersionName(applicationContext));
            Timber.d("---------- OS -------------------");
            int sdkInt = Build.VERSION.SDK_INT;
            Timber.d("showInfo: Build.VERSION.SDK_INT = %s", sdkInt);
            Timber.d("showInfo: Build.VERSION.CODENAME = %s", Build.VERSION.CODENAME);
            Timber.d("showInfo: Build.VERSION.RELEASE = %s", Build.VERSION.RELEASE);
            Timber.d("showInfo: Build.VERSION.INCREMENTAL = %s", Build.VERSION.INCREMENTAL);
            Timber.d("---------- LANGUAGE -------------------");
            Locale locale = AppInfo.getLocale(applicationContext);
            Timber.d("Language = %s", locale.getLanguage());
            Timber.d("Country = %s", locale.getCountry());
            // RELEASE_OR_CODENAME exists only from API 30, hence the guard.
            if (sdkInt >= 30) {
                Timber.d("showInfo: Build.VERSION.RELEASE_OR_CODENAME = %s", Build.VERSION.RELEASE_OR_CODENAME);
            }
            Timber.d("showInfo: Locale Country code = %s", AppInfo.getLocale(applicationContext).getCountry());
            Timber.d("showInfo: Network Country code = %s",
                    ((TelephonyManager) applicationContext.getSystemService("phone")).getNetworkCountryIso());
            Timber.d("---------- ADMOB DEVICE ID -------------------");
            Timber.d("showInfo: Admob Test Device ID = %s", AdmobHelper.getTestDeviceId(applicationContext));
            Timber.d("---------- My Process ID -------------------");
            Timber.d("showInfo: My current Process ID = %s", android.os.Process.myPid());
        } catch (Exception e) {
            Timber.e(e.toString());
            e.printStackTrace();
        }

        // -------------- for Admob ----------------------------
        AdmobHelper.setup(activity);

        // -------------- for Init firsttime ----------------------
        if (activity.getSharedPreferences("com.ckh.preference_file_keyQR Scanner and Generator", 0)
                .getBoolean("IsFirstTimeLaunch", true)) {
            // The flag defaults to true, so only a launch with no stored value enters this branch;
            // commit() writes false synchronously before startup continues.
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.ckh.preference_file_keyQR Scanner and Generator",
                    0).edit();
            editor.putBoolean("IsFirstTimeLaunch", false);
            editor.commit();
            targetActivity = BuildConfig.DEBUG_DISABLE_WAITTING_CONSENT ? CustomScannerActivity.class : CustomScannerActivity.class;
        }

        decorView = getWindow().getDecorView();
        progressBar = findViewById(R.id.spin_kit_progressBar);

        // show the version name ----------------
        TextView dbgVersionText = findViewById(R.id.dbg_version_text);
        dbgVersionText.setText(AppInfo.getVersionName(activity.getApplicationContext()));

        // -------------- hide the skipText
        skipText = (TextView) findViewById(R.id.skip_time_text);
        // 4 is View.INVISIBLE: the skip text keeps its layout space but stays hidden until
        // onResume shows it.
        skipText.setVisibility(4);

        // Force the UI layout into fullscreen
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        startClicked = false;
    }

    /**
     * Handler for the start button; it marks the click and opens the scanner at once, and
     * startScanActivity cancels any running countdown first.
     */
    public void onClickStart(View view) {
        Timber.tag("CKH_SplashActivity2").d("onClickStart() ");
        Timber.tag("CKH_SplashActivity2").d("startGotoActivity() form onClickStart()");
        startClicked = true;
        startScanActivity();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Timber.tag("CKH_SplashActivity2").d(" onResume() ");

        int myCurrentProcessId = android.os.Process.myPid();
        Timber.tag("CKH_SplashActivity2").d("showInfo: My current Process ID = %s", myCurrentProcessId);

        // Equal ids give a 2000 ms countdown with the skip text shown; a different id gives 600
        // ms, and the current id is written under PREFERENCE_MY_CURRENT_PROCESS_ID with commit().
        if (myCurrentProcessId == holder.getProcessId(activity)) {
            timeoutMillis = 2000; // 2 secconds
            skipText.setVisibility(View.VISIBLE);
        } else {
            timeoutMillis = 600;
            SharedPreferences.Editor editor = activity.getSharedPreferences("com.ckh.preference_file_keyQR Scanner and Generator",
                    0).edit();
            editor.putInt("PREFERENCE_MY_CURRENT_PROCESS_ID", myCurrentProcessId);
            editor.commit();
        }
        Timber.tag("CKH_SplashActivity2").d("showInfo: time out = %s", timeoutMillis);

        // Checked after the timeout is chosen, so the process id check and its preference write
        // still happen on this resume even when no timer starts.
        if (resultReceived) {
            resultReceived = false;
            return;
        }

        // Keeps repeated resumes from stacking a second timer over a live one.
        if (countDownTimer != null) {
            Timber.tag("CKH_SplashActivity2").d("countDownTimer not null, not create a new countDownTimer, so just return");
            return; // NOTE: countDownTimer not null, not create a new countDownTimer, so just return
        }
        // CountDownTimer.start() returns the timer itself, so the field holds the running
        // instance.
        countDownTimer = new SplashCountdownTimer(activity, timeoutMillis).start();
        //  -------------------------end of onResume()----------------
    }

    /**
     * With no timer it only clears the field; either way the field ends up null.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Timber.tag("CKH_SplashActivity2").d("cancel countDownTimer ");
        }
        countDownTimer = null;
    }

    /**
     * Opens the scanner activity and waits for its result.
     */
    public final void startScanActivity() {
        Timber.tag("CKH_SplashActivity2").d("startGotoActivity() ");
        // The countdown is stopped before the scanner opens, so it cannot fire while scanning.
        cancelCountDownTimer();
        Timber.tag("CKH_SplashActivity2").d("startGotoActivity() start the GotoActivity");

        ScanIntentOptions options = new ScanIntentOptions(activity);
        Boolean enabled = Boolean.TRUE;
        HashMap extras = options.extras;
        // Both options are stored as Boolean.TRUE, so the copy loop below writes them as boolean
        // extras.
        extras.put("SCAN_ORIENTATION_LOCKED", enabled);
        options.captureActivity = targetActivity;
        options.requestCode = 43981;
        extras.put("BARCODE_IMAGE_ENABLED", enabled); // Set to true to enable saving the barcode image and sending its path in the result Intent.
        // Falls back to ZXing's CaptureActivity when no target class is set.
        if (options.captureActivity == null) {
            options.captureActivity = CaptureActivity.class;
        }

        Class captureActivity = options.captureActivity;
        // This local shadows the field; the scan is launched from the activity held by the
        // options.
        Activity activity = options.activity;
        Intent intent = new Intent(activity, captureActivity);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // copy every option into the intent with its matching extra type
        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Each value goes to the first matching putExtra overload in this order; a type not
            // listed, such as a String, falls through to toString().
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
                continue;
            }
            if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
                continue;
            }
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
                continue;
            }
            if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
                continue;
            }
            if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
                continue;
            }
            if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
                continue;
            }
            if (value instanceof int[]) {
                intent.putExtra(key, (int[]) value);
                continue;
            }
            if (value instanceof long[]) {
                intent.putExtra(key, (long[]) value);
                continue;
            }
            if (value instanceof boolean[]) {
                intent.putExtra(key, (boolean[]) value);
                continue;
            }
            if (value instanceof double[]) {
                intent.putExtra(key, (double[]) value);
                continue;
            }
            if (value instanceof float[]) {
                intent.putExtra(key, (float[]) value);
                continue;
            }
            if (value instanceof String[]) {
                intent.putExtra(key, (String[]) value);
                continue;
            }
            intent.putExtra(key, value.toString());
        }
        // The result comes back through onActivityResult with requestCode 43981.
        activity.startActivityForResult(intent, options.requestCode);
    }

}
