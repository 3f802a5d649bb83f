// Stand-in for the Firebase components library's Component.Builder.
package components;

public final class ComponentBuilder {
    public int instantiation;
    public Object factory;

    public void add(Dependency dependency) {
    }

    /**
     * A component cannot be built without its factory.
     */
    public Component build() {
        if (this.factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component();
    }
}
