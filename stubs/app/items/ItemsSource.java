// Stand-in for the transport creation-context factory built from a context and two clocks.
package app.items;

import android.content.Context;

import app.sched.ExecutorConfig;
import app.sched.ExecutorFactory;

public class ItemsSource {
    public ItemsSource(Context context, ExecutorFactory executorFactory, ExecutorConfig executorConfig, int kind) {
    }
}
