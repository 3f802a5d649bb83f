/*
 * Holds a single mutable visible flag that callers set and read.
 */
package app.common;

public final class ResetConsentIcon {
    public boolean visible;
}
