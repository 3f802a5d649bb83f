// Stand-in for R8's unboxed-enum ordinal helper.
package enums;

public final class EnumOrdinals {
    /**
     * An unboxed enum value is its ordinal plus one; 0 stands for null, which throws.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
