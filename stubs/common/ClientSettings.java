// Stand-in for Play services' ClientSettings.
package common;

public class ClientSettings {
}
