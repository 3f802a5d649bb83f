// Stand-in for the consent SDK's linked provider (built, never asked).
package app.binding;

public final class LinkedProvider {
    public LinkedProvider(Object first, Object second, int kind, boolean flag) {
    }
}
