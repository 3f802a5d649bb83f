// Stand-in for AppCompat's saved-state provider for the "androidx:appcompat" key.
package H0;

public final class a_2 {
    public a_2(i.g_2 activity) {
    }
}
