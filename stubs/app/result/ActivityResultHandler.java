// Stand-in for androidx ActivityResultCallback.
package app.result;

public interface ActivityResultHandler {
    void onActivityResult(Object result);
}
