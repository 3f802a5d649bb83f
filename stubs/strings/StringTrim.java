// Stand-in for the Kotlin standard library's String.trim().
package strings;

public final class StringTrim {
    /**
     * Drops leading and trailing whitespace, space characters such as no-break space included.
     */
    public static CharSequence trim(String str) {
        int start = 0;
        int end = str.length();
        while (start < end && isWhitespace(str.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(str.charAt(end - 1))) {
            end--;
        }
        return str.subSequence(start, end);
    }

    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
