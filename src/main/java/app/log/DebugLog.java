package app.log;

/**
 * The app's logger under the name the consent code and the list rows use.
 */
public class DebugLog extends Logger {
}
