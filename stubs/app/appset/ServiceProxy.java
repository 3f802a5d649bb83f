// Stand-in for the Play services app set service proxy.
package app.appset;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.appset.internal.IAppSetService");
    }
}
