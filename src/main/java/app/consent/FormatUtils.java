/*
 * Turns byte arrays into comma-separated text, as unsigned decimal or as two-digit hex values, and
 * holds a compiled pattern for runs of digits.
 */
package app.consent;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public abstract class FormatUtils {

    public static final Pattern NUMBER_PATTERN;

    static {
        new DecimalFormat("#.00");
        new DecimalFormat("#.000");
        new DecimalFormat("#,###,###,##0.00");
        new DecimalFormat("#,###,###,##0.000");
        new DecimalFormat("#,###,###,##0");
        // Matches digits only, with no sign, separator or decimal point.
        NUMBER_PATTERN = Pattern.compile("\\d+(\\d+)?");
    }

    /**
     * Each byte becomes its unsigned value: -1 formats as "ff" and parses back to 255, giving "255
     * , ". A null array gives an empty string, and every entry, the last included, ends with " ,
     * ".
     */
    public static String toSpacedDecimal(byte[] buff) {
        if (buff == null) return "";
        StringBuilder sb = new StringBuilder(2 * buff.length);
        for (byte b : buff)
            sb.append(Integer.parseInt(String.format("%02x", b), 16) + " , ");
        return sb.toString();
    }

    public static String toHex(byte[] buff) {
        if (buff == null) return "";
        StringBuilder sb = new StringBuilder(2 * buff.length);
        for (byte b : buff)
            sb.append(String.format("%02x", b) + " , ");
        return sb.toString();
    }
}
