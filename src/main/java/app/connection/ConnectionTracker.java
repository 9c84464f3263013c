/*
 * Keeps one process-wide tracker that wraps Context.bindService and unbindService and records each
 * tracked ServiceConnection in a concurrent map, keyed and valued by the connection itself. bind
 * refuses explicit targets whose package is flagged stopped, uses the executor overload on Android
 * Q and newer when an executor is given, and removes the map entry when binding does not succeed.
 * unbind unbinds the recorded connection, drops its entry and swallows the exceptions that
 * unbindService can throw. Connections of type UntrackedServiceConnection skip the map in both
 * methods.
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

import binding.UntrackedServiceConnection;

import wrapper.PackageWrappers;

import util.Checks;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * Volatile, so the unlocked first check in getInstance never sees a tracker whose map has not
     * been assigned yet.
     */
    public static volatile ConnectionTracker instance = null;
    public ConcurrentHashMap bindings;

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    ConnectionTracker connectionTracker = new ConnectionTracker();
                    // The map is set before the volatile write to instance, so callers that skip
                    // the lock still get a usable tracker.
                    connectionTracker.bindings = new ConcurrentHashMap();
                    instance = connectionTracker;
                }
            }
        }
        ConnectionTracker connectionTracker2 = instance;
        Checks.checkNotNull(connectionTracker2);
        return connectionTracker2;
    }

    public final void unbind(Context context, ServiceConnection connection) {
        // Untracked connections, and ones never recorded or already removed, go straight to
        // unbindService. Its exceptions for unknown or already unbound connections are swallowed,
        // so a second unbind of the same connection returns quietly.
        if ((connection instanceof UntrackedServiceConnection) || !this.bindings.containsKey(connection)) {
            try {
                context.unbindService(connection);
                return;
            } catch (IllegalArgumentException unused) {
                return;
            } catch (IllegalStateException unused) {
                return;
            } catch (NoSuchElementException unused) {
                return;
            }
        }
        try {
            try {
                // Each connection is stored as its own value, so this unbinds the same object that
                // was passed to bindService.
                context.unbindService((ServiceConnection) this.bindings.get(connection));
            } catch (IllegalArgumentException unused2) {
            } catch (IllegalStateException unused3) {
            } catch (NoSuchElementException unused4) {
            }
        } finally {
            // In a finally block, so the entry is dropped even if unbindService throws an
            // exception that is not caught here.
            this.bindings.remove(connection);
        }
    }

    /**
     * Returns false without binding when the target package is stopped. The flags argument i is
     * passed unchanged to bindService, and tag is used only in the duplicate warning.
     */
    public final boolean bind(Context context, String tag, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // Checked only when the intent names an explicit component. An unknown package
                // throws NameNotFoundException, which is ignored, so the bind is still attempted.
                if ((PackageWrappers.get(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (serviceConnection instanceof UntrackedServiceConnection) {
            // The overload that takes an executor exists only from API 29 (Q), so older releases,
            // or a null executor, use the three-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
                return context.bindService(intent, serviceConnection, i);
            }
            return context.bindService(intent, i, executor, serviceConnection);
        }
        // putIfAbsent returns the value already recorded. The warning fires only when a different
        // but equal connection object is present; binding the same object again keeps its entry
        // and logs nothing.
        ServiceConnection serviceConnection2 = (ServiceConnection) this.bindings.putIfAbsent(serviceConnection, serviceConnection);
        if (!(serviceConnection2 == null || serviceConnection == serviceConnection2)) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, tag, intent.getAction()));
        }
        boolean bindService = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
                bindService = context.bindService(intent, serviceConnection, i);
            } else {
                bindService = context.bindService(intent, i, executor, serviceConnection);
            }
            return bindService;
        } finally {
            // On a false result or an exception the entry is removed, so a failed bind does not
            // leave the connection recorded and a later unbind takes the direct path.
            if (!bindService) {
                this.bindings.remove(serviceConnection, serviceConnection);
            }
        }
    }
}
