// Stand-in for the app's per-screen ad helper; ConsentHelper builds the banner itself.
package core;

import android.app.Activity;

import app.callback.ConsentCallback;

public final class AdLoader implements ConsentCallback {
    public AdLoader(Activity activity) {
    }

    public void load() {
    }
}
