// Stand-in for the consent SDK's activity lifecycle watcher of a shown form.
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ConsentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Both arguments are dropped and every callback is empty, so lifecycle events never reach the
     * shown form here.
     */
    public ConsentLifecycleCallbacks(ConsentDialogForm form, Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
