package app.callback;

/**
 * Given to ConsentHelper by the activity's banner helper; ConsentHelper only stores it.
 */
public interface ConsentCallback {
}
