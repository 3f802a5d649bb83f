// Stand-in for the Play services app set service proxy.
package app.appset;

import android.os.IBinder;

import com.google.android.gms.internal.ads.W5;

public class ServiceProxy extends W5 {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.appset.internal.IAppSetService");
    }
}
