/*
 * Closes the dialog on any button click; the mode selects a case, but every case, including
 * unlisted modes such as 2, just calls dismiss.
 */
package app.consent;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public DismissClickListener(int i) {
        mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:;
                dialog.dismiss();
                return;
            default:;
                dialog.dismiss();
                return;
        }
    }
}
