/*
 * Tracks service bindings for a process-wide singleton so each unbind reaches the same connection
 * object that was bound. getInstance lazily creates the single tracker, and bindService forwards
 * to bindServiceInternal, tagging the request with the caller's context class name. Binding first
 * refuses packages marked stopped, then records ordinary connections in boundConnections before
 * asking the platform to bind, and drops the record again if binding fails. unbindService looks up
 * that record, unbinds the stored connection and always removes the entry.
 * UntrackedServiceConnection instances skip the map in both directions.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.UntrackedServiceConnection;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class ConnectionTracker {
    /**
     * Volatile so a thread reading a non-null value outside the lock also sees the fully
     * constructed tracker, which the double-checked locking in getInstance relies on.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to itself; entries exist only between a successful bind and the
     * matching unbind.
     */
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // The unlocked check avoids taking the lock once the instance exists; the second check
        // inside the lock stops two racing threads from each creating a tracker.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The context's class name is only used in the duplicate-binding warning.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // UntrackedServiceConnection connections are never tracked and go straight to the platform.
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.boundConnections;
            // A connection that was never recorded here, or was already removed, falls through to
            // a direct platform unbind below.
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection trackedConnection = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(trackedConnection);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                    }
                } finally {
                    // Runs even if unbinding throws something uncaught, so a failed unbind still
                    // clears the record and a later bind is not reported as a duplicate.
                    concurrentHashMap.remove(serviceConnection);
                }
                return;
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
    }

    public final boolean bindServiceInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A package flagged FLAG_STOPPED is refused with false and nothing is recorded; a
                // package that cannot be found is not treated as stopped and binding continues.
                if ((PackageManagerWrapper.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.boundConnections;
            ServiceConnection serviceConnection3 = serviceConnection;
            // putIfAbsent returns the previous value when the key is already present, which is the
            // connection recorded by an earlier bind.
            ServiceConnection serviceConnection4 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection3);
            // The warning only fires when the stored value is a different object from this
            // connection; rebinding the identical object replaces nothing and stays silent.
            if (serviceConnection4 != null && serviceConnection3 != serviceConnection4) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection3, str, intent.getAction()));
            }
            Executor executor2 = executor != null ? executor : null;
            try {
                // The executor overload of Context.bindService exists from API 29; on older
                // devices, or with no executor, the flag-based overload is used.
                if (Build.VERSION.SDK_INT >= 29 && executor2 != null) {
                    bindService = context.bindService(intent, i, executor2, serviceConnection3);
                } else {
                    bindService = context.bindService(intent, serviceConnection3, i);
                }
                if (!bindService) {
                    // The two-argument remove deletes the entry only if it still maps to this
                    // connection, so a concurrent record for an equal key is left alone.
                    concurrentHashMap.remove(serviceConnection3, serviceConnection3);
                    return false;
                }
                return true;
            } catch (Throwable th) {
                // A throwing bind also removes the record before the exception propagates, keeping
                // the map free of connections that never bound.
                concurrentHashMap.remove(serviceConnection3, serviceConnection3);
                throw th;
            }
        }
        if (executor == null) {
            executor = null;
        }
        // Untracked connections are bound directly with the same API-level choice as above and
        // never enter the map.
        return Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, i, executor, serviceConnection) : context.bindService(intent, serviceConnection, i);
    }
}
