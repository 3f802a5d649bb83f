package app.log;

/**
 * The app's logger under the name the scanner and generator screens use.
 */
public class AppLog extends Logger {
}
