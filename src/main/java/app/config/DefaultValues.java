/*
 * Holds DEFAULT, one shared Object instance unequal to any other object.
 */
package app.config;

public final class DefaultValues {
    public static final Object DEFAULT = new Object();
}
