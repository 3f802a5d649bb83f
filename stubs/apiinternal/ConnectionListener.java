// Stand-in for Play services' internal connection callbacks.
package apiinternal;

public interface ConnectionListener {
}
