// Stand-in for the Firebase components library's Component.
package components;

public final class Component {
    public static ComponentBuilder builder(Class type) {
        return new ComponentBuilder();
    }
}
