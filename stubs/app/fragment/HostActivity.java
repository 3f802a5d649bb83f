// Stand-in for androidx FragmentActivity's hold on its fragment manager.
package app.fragment;

public class HostActivity {
    public final FragmentCoordinator controller = new FragmentCoordinator();
}
