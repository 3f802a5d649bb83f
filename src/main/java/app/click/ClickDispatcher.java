package app.click;

import android.app.AlertDialog;
import android.view.View;

import app.ui.MyInfoDialog;
import com.ralsatec.qrscanner7.GeneratorActivity;

import app.ui.SelectTypeClickListener;

/**
 * Kind 3: target is the name dialog's holder, and a click closes the dialog. Any other kind:
 * target is a GeneratorActivity, and a click opens the format chooser.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((MyInfoDialog) target).dialog.dismiss();
                return;
            default:
                GeneratorActivity activity = (GeneratorActivity) target;
                // Picking a format passes its index as which; choosing an item closes the list.
                CharSequence[] names = (CharSequence[]) activity.formatNames.toArray(new CharSequence[0]);
                new AlertDialog.Builder(activity)
                        .setItems(names, new SelectTypeClickListener(activity, 1))
                        .setNegativeButton(android.R.string.cancel, new SelectTypeClickListener(activity, 0))
                        .show();
                return;
        }
    }
}
