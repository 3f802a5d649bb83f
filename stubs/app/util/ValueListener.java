// Stand-in for the androidx Consumer interface.
package app.util;

public interface ValueListener {
    void accept(Object value);
}
