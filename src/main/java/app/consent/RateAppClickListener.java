/*
 * Handles a dialog button click in one of two modes fixed by the constructor used. Mode 0 opens
 * this app's detail page in a store through a VIEW intent and shows a message instead when nothing
 * can handle it. Mode 1 resets the stored consent state and shows a confirmation. Messages are
 * posted to the UI thread with MessageRunnable.
 */
package app.consent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.config.AppEnvironment;
import app.log.DebugLog;
import app.res.ResourceIds;
import app.ui.MessageRunnable;
import app.ump.ConsentState;
import app.consentform.CachedProvider;
import app.consentform.ConsentComponent;
import com.ralsatec.qrscanner7.R;

public final class RateAppClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Activity activity;

    /**
     * The ConsentDialogHelper argument only selects this constructor, and so mode 0; it is not
     * stored.
     */
    public RateAppClickListener(ConsentDialogHelper consentDialogHelper, Activity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    public RateAppClickListener(Activity activity) {
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                Activity activity = this.activity;
                AppEnvironment.ensureLoaded();
                try {
                    // The URL ends in this app's package name, so the page shown is for this
                    // package.
                    String uri = "https://apps.samsung.com/appquery/appDetail.as?appId=" + activity.getPackageName();
                    DebugLog.d(" uri : %s", uri);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    // NO_HISTORY keeps the opened page off the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it in a new task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    int messageId = ResourceIds.forKey(90004);
                    String message = activity.getResources().getString(messageId);
                    activity.runOnUiThread(new MessageRunnable(activity, message, 0));
                }
                // Reached after both the launch and the fallback, so the dialog closes in either
                // case.
                dialog.dismiss();
                return;
            }
            default: {
                Activity activity = this.activity;
                DebugLog.d("requestConsentReset()");
                ((ConsentState) ((CachedProvider) ConsentComponent.get(activity).consentStateProvider).get()).reset();
                String message = activity.getResources().getString(R.string.consent_reset_done);
                activity.runOnUiThread(new MessageRunnable(activity, message, 1));
                return;
            }

        }
    }


}
