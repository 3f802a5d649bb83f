package app.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows message as a short toast. mode is kept but does not change what run does.
 */
public final class MessageRunnable implements Runnable {
    public final Activity activity;
    public final String message;
    public final int mode;

    public MessageRunnable(Activity activity, String message, int mode) {
        this.activity = activity;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
