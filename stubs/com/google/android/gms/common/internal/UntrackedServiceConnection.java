// Stand-in for Play services' supervisor-owned service connection, which is never tracked.
package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

public interface UntrackedServiceConnection extends ServiceConnection {
}
