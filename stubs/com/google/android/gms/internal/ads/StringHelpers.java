// Stand-in for the ads SDK's string-concatenation and closing helpers.
package com.google.android.gms.internal.ads;

public final class StringHelpers {
    public static String concat(String str, int i) {
        return str + i;
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends both strings to sb and returns the whole text.
     */
    public static String appendAll(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Returns the builder, so callers can go on appending.
     */
    public static StringBuilder builder(String str, int i, String str2, int i2, String str3) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb;
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
