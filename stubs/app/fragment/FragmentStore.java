// Stand-in for androidx FragmentStore: the active fragments by who.
package app.fragment;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap fragments = new HashMap();

    public AppFragment findFragmentByWho(String who) {
        return (AppFragment)this.fragments.get(who);
    }
}
