// Stand-in for the Play services notice that a connection's client was signed out.
package app.fragment;

public class SignOutNotice {
    public Object connection;
}
