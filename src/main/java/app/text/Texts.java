/*
 * Concatenation helpers; a null argument appears as the text null.
 */
package app.text;

public final class Texts {

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
