// Stand-in for the consent SDK's form loader. The stored settings decide whether a form loads.
package app.consentform;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import app.consent.ConsentDialogForm;
import app.consent.FormLoadListener;
import app.dispatch.ActionRunnable;
import app.listener.FormLoadFailureListener;

public final class FormLoader {
    public final AtomicReference pendingCallback = new AtomicReference();
    private final Application application;

    public FormLoader(Application application) {
        this.application = application;
    }

    /**
     * Reports the loaded form unless form_times_out is set; then the timeout posted here reports
     * failure code 4 after 10 000 ms.
     */
    public void load(FormLoadListener ok, FormLoadFailureListener fail) {
        pendingCallback.set((FormLoadCallback) fail::onFormLoadFailure);
        MainThread.handler.postDelayed(new ActionRunnable(20, this), 10000);
        if (new ConsentStore(application).preferences.getBoolean("form_times_out", false)) {
            return;
        }
        if (pendingCallback.getAndSet(null) != null) {
            ok.showConsentDialog(new ConsentDialogForm(application));
        }
    }
}
