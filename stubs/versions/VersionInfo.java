// Stand-in for Firebase's LibraryVersion.
package versions;

public final class VersionInfo {
    public VersionInfo(String name, String version) {
    }
}
