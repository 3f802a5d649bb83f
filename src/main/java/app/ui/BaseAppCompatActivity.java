package app.ui;

import D3.h_2;

import android.util.Log;
import android.view.MenuItem;

public abstract class BaseAppCompatActivity extends i.g_2 {
    public final int mode;

    public BaseAppCompatActivity() {
        this.mode = 1;
        ((h_2) C.z).B("androidx:appcompat", new H0.a_2(this));
        j(new i.f_2(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // mode is set to 1 in the constructor and never changed, so only the first case runs.
        switch (mode) {
            case 1:
                Log.d("MyAppCompatActivity", "onOptionsItemSelected: item.getItemId() :" + item.getItemId() + " 16908332");
                // 16908332 is android.R.id.home, the action bar's up button, which closes this
                // screen.
                if (item.getItemId() == 16908332) {
                    finish();
                    return super.onOptionsItemSelected(item);
                }
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
