// Stand-in for the Kotlin standard library's reflective lookup of Throwable.addSuppressed.
package reflection;

import java.lang.reflect.Method;

public final class SuppressedMethods {
    // null when the method does not exist
    public static final Method addSuppressed = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
