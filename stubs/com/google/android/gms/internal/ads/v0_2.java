// Stand-in for the consent SDK's debug settings.
package com.google.android.gms.internal.ads;

public final class v0_2 {
}
