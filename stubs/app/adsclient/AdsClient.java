// Stand-in for the ads SDK's remote client interface.
package app.adsclient;

import android.os.RemoteException;

public interface AdsClient {
    void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException;
}
