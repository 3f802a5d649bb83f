/*
 * Base activity that wires AppCompat's saved-state provider and context-available listener in its
 * constructor and closes itself when the action bar's home item is selected. The mode field is set
 * to 1 by the only constructor, so the case 1 branch is the one that runs.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatContextAvailableListener;
import androidx.appcompat.app.AppCompatSavedStateProvider;

import android.util.Log;
import android.view.MenuItem;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    public final int mode;

    public BaseAppCompatActivity() {
        this.mode = 1;
        // The provider is registered under the "androidx:appcompat" key at construction time,
        // before any state restore, so a restore can find it.
        savedStateRegistryController.registry.registerSavedStateProvider("androidx:appcompat", new AppCompatSavedStateProvider(this));
        addOnContextAvailableListener(new AppCompatContextAvailableListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (mode) {
            case 1:
                Log.d("MyAppCompatActivity", "onOptionsItemSelected: item.getItemId() :" + item.getItemId() + " 16908332");
                // The action bar's up button closes this screen.
                if (item.getItemId() == android.R.id.home) {
                    finish();
                    // Super is still called after finish, so the base class can still see the
                    // item.
                    return super.onOptionsItemSelected(item);
                }
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
