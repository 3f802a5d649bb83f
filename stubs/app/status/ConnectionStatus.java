// Stand-in for the Play services ConnectionResult / Status: a status code.
package app.status;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
