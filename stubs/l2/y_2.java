// Stand-in for Play services' Preconditions.
package l2;

public final class y_2 {
    /**
     * checkNotNull: returns the reference, or throws when it is null.
     */
    public static Object h(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
