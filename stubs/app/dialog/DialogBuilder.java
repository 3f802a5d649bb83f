// Stand-in for AppCompat's AlertDialog.Builder, built on the platform AlertDialog.
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.alert.DialogParams;

public class DialogBuilder {
    public Object params;
    private final AlertDialog.Builder builder;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
        builder = new AlertDialog.Builder(context);
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    /**
     * Title, message and icon are read from params here, since callers fill params after building.
     */
    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        builder.setTitle(p.title);
        builder.setMessage(p.message);
        if (p.iconId != 0) {
            builder.setIcon(p.iconId);
        }
        return builder.create();
    }
}
