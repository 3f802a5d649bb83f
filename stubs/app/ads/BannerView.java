// Stand-in for the ads SDK's banner view: a plain view that keeps its ad unit id and request and
// measures to its ad size.
package app.ads;

import android.content.Context;
import android.view.View;

public final class BannerView extends View {
    public String adUnitId;
    public BannerRequest request;
    private BannerSize adSize;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadRequest(BannerRequest request) {
        this.request = request;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
