// Stand-in for the Kotlin standard library's reflective read of the Android SDK level.
package platform;

public final class ApiLevel {
    // null when the level cannot be read
    public static final Integer sdkInt = read();

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable th) {
            return null;
        }
    }
}
