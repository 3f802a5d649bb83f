// Stand-in for the consent SDK's info-update task. The stored settings decide whether a form is
// available; success is then posted to the main thread.
package app.task;

import android.app.Activity;

import app.consentform.ConsentComponent;
import app.consentform.ConsentFormManager;
import app.consentform.FormSpec;
import app.consentform.MainThread;
import app.dispatch.ActionRunnable;
import app.ump.ConsentState;

public final class DispatchRunnable implements Runnable {
    public final ConsentComponent component;
    public final Object ok;

    public DispatchRunnable(ConsentComponent component, Activity activity, Object params, Object ok, Object fail, int kind) {
        this.component = component;
        this.ok = ok;
    }

    @Override
    public void run() {
        ConsentState state = (ConsentState) component.consentStateProvider.get();
        boolean formAvailable = state.store.preferences.getBoolean("form_available", true);
        ConsentFormManager formManager = (ConsentFormManager) component.formLoaderProvider.get();
        formManager.formSpec.set(formAvailable ? new FormSpec() : null);
        component.infoProvider.get();
        // Kind 21 is outside ActionRunnable's numbered cases: its default branch is the success callback.
        MainThread.handler.post(new ActionRunnable(21, ok));
    }
}
