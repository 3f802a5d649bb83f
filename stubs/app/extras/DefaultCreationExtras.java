// Stand-in for androidx CreationExtras.Empty.
package app.extras;

public final class DefaultCreationExtras extends CreationExtras {
    public static final DefaultCreationExtras INSTANCE = new DefaultCreationExtras();
}
