/*
 * Builds and shows a two-button alert dialog whose title, message, icon and button labels all come
 * from resource ids looked up through ResourceIds. The positive button hands the activity to
 * RateAppClickListener in its store-opening mode, and the negative one only dismisses. It also
 * reads a stored integer from the activity's shared preferences.
 */
package app.consent;

import android.app.Activity;

import app.alert.DialogParams;
import app.dialog.DialogBuilder;
import app.res.ResourceIds;

public final class ConsentDialogHelper {

    public static final int[] BACKOFF_MS = new int[] {5, 25, 50, 100, 400, 600, 900, 1500, 2000, 3000, 5000, 10000, 30000};
    public static final int[] RETRY_MS = new int[] {2, 10, 20, 100, 300, 400, 500, 600, 700, 800, 900, 10000};

    public void showConsentDialog(Activity activity) {
        DialogBuilder builder = new DialogBuilder(activity);
        String msg = activity.getResources().getString(ResourceIds.forKey(90008).intValue());
        // The builder's params object is cast and filled in directly, so title, message and icon
        // must be set before create() reads them.
        DialogParams params = (DialogParams) builder.params;
        params.title = msg;

        String rate = activity.getResources().getString(ResourceIds.forKey(90005).intValue());
        params.message = rate;

        params.iconId = ResourceIds.forKey(11203).intValue();

        String posStr = activity.getResources().getString(ResourceIds.forKey(90006).intValue());
        builder.setPositiveButton(posStr, new RateAppClickListener(this, activity));
        String negStr = activity.getResources().getString(ResourceIds.forKey(90007).intValue());
        builder.setNegativeButton(negStr, new DismissClickListener(0));
        builder.create().show();
    }

    /**
     * The process id that SplashActivity2 stored last, or -1 when none is stored.
     */
    public int getProcessId(Activity activity) {
        // Mode 0 is Context.MODE_PRIVATE.
        return activity.getSharedPreferences("com.ckh.preference_file_keyQR Scanner and Generator", 0)
                .getInt("PREFERENCE_MY_CURRENT_PROCESS_ID", -1);
    }


}
