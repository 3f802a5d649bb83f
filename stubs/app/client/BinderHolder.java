// Stand-in for the Play services BaseGmsClient: holds the bound service interface.
package app.client;

import android.os.IInterface;

public class BinderHolder {
    public IInterface service;

    /**
     * Throws when no service is bound yet.
     */
    public IInterface getService() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected.");
        }
        return this.service;
    }
}
