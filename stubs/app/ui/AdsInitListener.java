// Stand-in for the ads SDK's initialisation-complete listener.
package app.ui;

public final class AdsInitListener {
}
