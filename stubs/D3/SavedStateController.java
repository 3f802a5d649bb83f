// Stand-in for the savedstate library's SavedStateRegistryController: holds the registry.
package D3;

public final class SavedStateController {
    // registry
    public final h_2 z = new h_2();
}
