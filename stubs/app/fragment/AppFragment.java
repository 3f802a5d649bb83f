// Stand-in for androidx Fragment.
package app.fragment;

import android.content.Intent;
import android.view.View;

public class AppFragment {
    public View view;

    /**
     * A fragment that does not override this ignores the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
