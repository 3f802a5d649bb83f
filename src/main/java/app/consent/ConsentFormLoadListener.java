/*
 * Handles a failed consent form load by offering a retry dialog while the helper's retryCount is
 * below 5; from 5 on it only logs. The dialog is built from this app's own string and drawable
 * resources, and its buttons hand control to ActivityClickListener or close the dialog.
 */
package app.consent;

import android.content.Context;

import click.ActivityClickListener;
import app.alert.DialogParams;
import app.dialog.DialogBuilder;
import app.form.ConsentFormError;
import app.listener.FormLoadFailureListener;
import app.log.DebugLog;
import com.ralsatec.qrscanner7.R;

public final class ConsentFormLoadListener implements FormLoadFailureListener {
    public final ConsentHelper helper;

    public ConsentFormLoadListener(ConsentHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFormLoadFailure(final ConsentFormError formError) {

        final ConsentHelper helper = this.helper;

        DebugLog.d("onConsentFormLoadFailure: count=%s", helper.retryCount);
        // retryCount is only read here, so the code that raises it decides when the dialog stops
        // appearing: at 4 the dialog still shows, at 5 it does not.
        if (helper.retryCount < 5) {
            DebugLog.d("showPopupTryAgain()");

            Context context = helper.activity;
            // The helper's activity is the dialog's context, so that activity must still be
            // showing when the failure is reported.
            DialogBuilder builder = new DialogBuilder(context);
            String msg = context.getResources().getString(R.string.consent_retry_title);
            DialogParams params = (DialogParams) builder.params;
            params.title = msg;
            String rate = context.getResources().getString(R.string.consent_retry_msg);
            params.message = rate;

            params.iconId = R.drawable.consent_retry_icon;
            String posStr = context.getResources().getString(R.string.consent_retry_yes);
            // The positive button passes the helper to ActivityClickListener kind 3, and the negative button
            // only dismisses the dialog.
            builder.setPositiveButton(posStr, new ActivityClickListener(3, helper));
            String negStr = context.getResources().getString(R.string.consent_retry_no);
            builder.setNegativeButton(negStr, new DismissClickListener(2));
            builder.create().show();

        }

    }
}
