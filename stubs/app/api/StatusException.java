// Stand-in for the Play services ApiException, which carries a status.
package app.api;

import app.status.ConnectionStatus;

public class StatusException extends Exception {
    public ConnectionStatus status;
}
