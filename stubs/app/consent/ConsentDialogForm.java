// Stand-in for the consent SDK's loaded consent form. A click on its view stands for the user
// closing the form after giving consent.
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.consentform.ConsentStore;

public final class ConsentDialogForm {
    public final AtomicBoolean showCalled = new AtomicBoolean(false);
    public boolean isPrivacyOptionsForm;
    public final ConsentWebView formView;
    public final Application application;
    public final AtomicReference lifecycleCallbacks = new AtomicReference();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public Dialog dialog;
    public final AtomicReference<ConsentFormDismissHandler> dismissListener = new AtomicReference<>();

    public static final class ActivityHolder {
        public Activity activity;
    }

    public ConsentDialogForm(Application application) {
        this.application = application;
        this.formView = new ConsentWebView(application);
        // Any click on the view closes this stub's form and stores status 3 at once, unlike the
        // real consent form, which closes through the choices its web page offers.
        this.formView.setOnClickListener(v -> close());
    }

    private void close() {
        new ConsentStore(application).preferences.edit().putInt("consent_status", 3).commit();
        dialog.dismiss();
        Application.ActivityLifecycleCallbacks callbacks =
                (Application.ActivityLifecycleCallbacks) lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        ConsentFormDismissHandler listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onDismissed(null);
        }
    }
}
