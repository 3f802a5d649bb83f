// Stand-in for the ads SDK's process-wide state; no client is ever connected.
package app.adsclient;

import java.util.ArrayList;

import app.ads.RequestConfig;

public final class AdsSdkState {
    private static final AdsSdkState INSTANCE = new AdsSdkState();

    public final Object lock = new Object();
    public RequestConfig requestConfiguration = new RequestConfig(-1, null, new ArrayList<>());
    public AdsClient client = null;

    public static AdsSdkState getInstance() {
        return INSTANCE;
    }
}
