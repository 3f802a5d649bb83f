// Stand-in for the consent SDK's debug settings.
package com.google.android.ump;

public final class ConsentDebugSettings {
}
