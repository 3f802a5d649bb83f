// Stand-in for androidx FragmentLayoutInflaterFactory's fragment manager reference.
package app.fragment;

public class ViewContext {
    public FragmentCoordinator fragmentManager;
}
