// Stand-in for Play services' supervisor-owned service connection, which is never tracked.
package l2;

import android.content.ServiceConnection;

public interface H_2 extends ServiceConnection {
}
