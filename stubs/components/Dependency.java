// Stand-in for the Firebase components library's Dependency.
package components;

public final class Dependency {
    private Dependency() {
    }

    public static Dependency required(Class type) {
        return new Dependency();
    }
}
