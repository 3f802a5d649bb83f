// Stand-in for Firebase's factory that builds a LibraryVersion from a Context.
package factories;

import extractors.VersionExtractor;

public final class ContextFactory {
    public final String name;
    // The variant number the merged class was built with.
    public final int kind;
    public final VersionExtractor extractor;

    public ContextFactory(String name, int kind, VersionExtractor extractor) {
        this.name = name;
        this.kind = kind;
        this.extractor = extractor;
    }
}
