// Stand-in for the ads SDK's banner size.
package app.ads;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize();
}
