// Stand-in for androidx FragmentManager's LaunchedFragmentInfo.
package app.fragment;

public class LaunchRecord {
    public String who;
    public int requestCode;
}
