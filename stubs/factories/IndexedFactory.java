// Stand-in for the Firebase components library's factory that returns a given instance.
package factories;

public final class IndexedFactory {
    // The variant number the merged class was built with.
    public final int kind;
    public final Object instance;

    public IndexedFactory(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }
}
