// Stand-in for the message builders that the compiler's string concatenation left behind.
package text;

public final class StringFormats {
    public static String interleave(int a, int b, String s1, String s2) {
        return s1 + a + s2 + b;
    }

    public static String surround(int i, String before, String after) {
        return before + i + after;
    }

    /**
     * The name of an unboxed WorkInfo.State; 0 and unknown values give "null".
     */
    public static String enumName(int i) {
        switch (i) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }
}
