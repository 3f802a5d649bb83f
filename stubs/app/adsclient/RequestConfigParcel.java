// Stand-in for the ads SDK's parcel form of a request configuration.
package app.adsclient;

import app.ads.RequestConfig;

public final class RequestConfigParcel {
    public RequestConfigParcel(RequestConfig config) {
    }
}
