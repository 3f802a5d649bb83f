// Stand-in for the Play services Api.Client interface.
package app.client;

public interface ApiClient {
    void disconnect(String reason);
}
