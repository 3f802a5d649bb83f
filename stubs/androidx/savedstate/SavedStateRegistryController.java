// Stand-in for the savedstate library's SavedStateRegistryController: holds the registry.
package androidx.savedstate;

public final class SavedStateRegistryController {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
