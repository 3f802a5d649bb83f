// Stand-in for the measurement service's scheduler, which runs tasks on its worker thread.
package app.task;

import android.os.Handler;
import android.os.Looper;

public class TaskScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        this.handler.post(task);
    }
}
