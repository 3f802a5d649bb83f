// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener.
package api;

public interface ConnectionFailedListener {
}
