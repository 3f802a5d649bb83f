// Stand-in for the Play services API manager's per-client connection.
package app.api;

import app.client.ApiClient;
import app.status.ConnectionStatus;

public class ApiConnection {
    public ApiClient client;
    public boolean connected;
    public ConnectionStatus failure;

    /**
     * Marks the connection as connected and forgets any earlier failure.
     */
    public void handleConnected() {
        this.connected = true;
        this.failure = null;
    }

    /**
     * Records why sign-in failed; the connection is no longer connected.
     */
    public void onSignInFailed(ConnectionStatus status) {
        this.connected = false;
        this.failure = status;
    }
}
