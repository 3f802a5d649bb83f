package click;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralsatec.qrscanner7.ListDataActivity;

import app.consent.ConsentHelper;

/**
 * A dialog button acting on its target. Kind 3: target is a ConsentHelper, and the consent info is
 * requested again. Any other kind: target is an activity; the dialog closes and the saved list
 * opens.
 */
public final class ActivityClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
                ((ConsentHelper) target).requestConsentInfoUpdate2();
                return;
            default:
                Activity activity = (Activity) target;
                dialog.dismiss();
                activity.startActivity(new Intent(activity, ListDataActivity.class));
                return;
        }
    }
}
