// Stand-in for the consent SDK's form web view: a plain view with the form's bridge and handler.
package app.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ConsentWebView extends View {
    public final ConsentConfig bridge = new ConsentConfig();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentWebView(Context context) {
        super(context);
    }

    /**
     * There is no page to receive form events.
     */
    public void dispatchEvent(String event, String args) {
    }
}
