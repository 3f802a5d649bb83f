// Stand-in for the ads SDK's banner view: a plain view that keeps its ad unit id and request.
package app.ads;

import android.content.Context;
import android.view.View;

public final class BannerView extends View {
    public String adUnitId;
    public BannerRequest request;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadRequest(BannerRequest request) {
        this.request = request;
    }
}
