// Stand-in for the Firebase components library's factory that returns a given instance.
package factories;

public final class IndexedFactory {
    public IndexedFactory(int kind, Object instance) {
    }
}
