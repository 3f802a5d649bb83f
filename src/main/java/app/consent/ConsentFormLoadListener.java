package app.consent;

import android.content.Context;

import click.ActivityClickListener;
import app.alert.DialogParams;
import app.dialog.DialogBuilder;
import app.form.ConsentFormError;
import app.listener.FormLoadFailureListener;
import app.log.DebugLog;

public final class ConsentFormLoadListener implements FormLoadFailureListener {
    public final ConsentHelper helper;

    public ConsentFormLoadListener(ConsentHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFormLoadFailure(final ConsentFormError formError) {

        final ConsentHelper helper = this.helper;

        DebugLog.d("onConsentFormLoadFailure: count=%s", helper.retryCount);
        if (helper.retryCount < 5) {
            DebugLog.d("showPopupTryAgain()");

            Context context = helper.activity;
            DialogBuilder builder = new DialogBuilder(context);
            String msg = context.getResources().getString(2131886466);
            DialogParams params = (DialogParams) builder.params;
            params.title = msg;
            String rate = context.getResources().getString(2131886464);
            params.message = rate;

            params.iconId = 2131165384;
            String posStr = context.getResources().getString(2131886467);
            // The positive button passes the helper to ActivityClickListener kind 3, and the negative button
            // only dismisses the dialog.
            builder.setPositiveButton(posStr, new ActivityClickListener(3, helper));
            String negStr = context.getResources().getString(2131886463);
            builder.setNegativeButton(negStr, new DismissClickListener(2));
            builder.create().show();

        }

    }
}
