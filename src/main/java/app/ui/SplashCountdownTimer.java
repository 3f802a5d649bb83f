/*
 * Drives the splash screen's progress bar and then opens the scan screen once the time runs out.
 * onTick converts the remaining time into a percentage of SplashActivity2.timeoutMillis. onFinish
 * starts the scan activity unless startClicked shows a start already happened, then resets the
 * flag and drops the timer reference.
 */
package app.ui;

import android.os.CountDownTimer;

import com.ralsatec.qrscanner7.SplashActivity2;

import timber.log.Timber;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity2 activity;

    public SplashCountdownTimer(SplashActivity2 activity, long j) {
        // The tick interval is 10 ms, so the bar updates about a hundred times per second.
        super(j, 10L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        int DEFAULT_FLAG = SplashActivity2.RESULT_CANCELED_CODE;
        Timber.tag("APP_SplashActivity2").d("countdown().onFinish() ");
        SplashActivity2 splashActivity2 = activity;
        // startClicked guards against a second launch when the scan screen was already started by
        // another path.
        if (splashActivity2.startClicked) {
            Timber.tag("APP_SplashActivity2").d("countdown() is started. ignore this request");
        } else {
            Timber.tag("APP_SplashActivity2").d("countdown() start the GotoActivity");
            splashActivity2.startClicked = true;
            splashActivity2.startScanActivity();
        }
        // Cleared in both branches, and countDownTimer is set to null so the activity holds no
        // finished timer.
        splashActivity2.startClicked = false;
        splashActivity2.countDownTimer = null;
    }

    @Override
    public final void onTick(long j) {
        SplashActivity2 splashActivity2 = activity;
        // Elapsed time as a percentage of the total; for example, with timeoutMillis 3000 and 1500
        // ms left, (3000 − 1500) / 3000 × 100 gives 50.
        int i = (int) ((((float) (splashActivity2.timeoutMillis - j)) / ((float) splashActivity2.timeoutMillis)) * 100.0d);
        splashActivity2.progressBar.setProgress(i);
        int DEFAULT_FLAG = SplashActivity2.RESULT_CANCELED_CODE;
        Timber.tag("APP_SplashActivity2").d("setProgress() total : %s", Integer.valueOf(i));
    }
}
