// Stand-in for AppCompat's AlertController.AlertParams: what the dialog builder shows.
package app.alert;

import android.content.Context;

public class DialogParams {
    public final Context context;
    public CharSequence title, message;
    public int iconId;

    public DialogParams(Context context) {
        this.context = context;
    }
}
