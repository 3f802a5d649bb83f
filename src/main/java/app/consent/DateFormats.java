/*
 * Formats millisecond timestamps as text through shared, statically built SimpleDateFormat
 * instances that use US month names.
 */
package app.consent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormats {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    /**
     * Gives a 24-hour time after the date, in the JVM's default time zone.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.US);

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        new SimpleDateFormat("EEEE, MMM. dd, yyyy", Locale.ENGLISH);
        new SimpleDateFormat("EEE, MMM. dd, yyyy", Locale.ENGLISH);
        new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);
        new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * SimpleDateFormat is not thread-safe, so concurrent calls on this shared instance need
     * outside synchronization.
     */
    public static String formatDateTime(long timestampMs) {
        Date d = new Date(timestampMs);
        return DATE_TIME_FORMAT.format(d);
    }
}
