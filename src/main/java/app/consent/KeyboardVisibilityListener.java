/*
 * Callback told whether the soft keyboard now seems shown, as judged by KeyboardVisibilityWatcher.
 */
package app.consent;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);

}
