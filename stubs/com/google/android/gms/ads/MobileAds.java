// Stand-in for the ads SDK's initialisation entry point; there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

import app.ui.AdsInitListener;

public final class MobileAds {
    public static void initialize(Context context, AdsInitListener listener) {
    }
}
