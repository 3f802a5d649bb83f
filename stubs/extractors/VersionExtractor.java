// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor.
package extractors;

public interface VersionExtractor {
}
