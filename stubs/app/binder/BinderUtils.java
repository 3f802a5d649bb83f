// Stand-in for the Play services binder helper whose static field is read to load the class.
package app.binder;

public final class BinderUtils {
    public static int flag;
}
