// Stand-in for the Play services sign-in coordinator that reports to its connection.
package app.api;

public class SignInCallbacks {
    public ApiConnection listener;
}
