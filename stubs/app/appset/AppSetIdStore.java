// Stand-in for the Play services local app set ID store, the fallback when the service fails.
package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.async.PendingTask;
import app.async.ResultSource;

public class AppSetIdStore {
    public Context context;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Returns the stored ID, made and stored first when there is none, and records the time of
     * use. The task is already complete.
     */
    public PendingTask requestAppSetId() {
        SharedPreferences preferences = getPreferences(this.context);
        String id = preferences.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        preferences.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", System.currentTimeMillis()).apply();
        ResultSource source = new ResultSource();
        source.setResult(id);
        return source.task;
    }
}
