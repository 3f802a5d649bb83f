// Stand-in for Firebase's factory that builds a LibraryVersion from a Context.
package factories;

import extractors.VersionExtractor;

public final class ContextFactory {
    public ContextFactory(String name, int kind, VersionExtractor extractor) {
    }
}
