/*
 * Checks, under Robolectric's shadow of the application, how ConnectionTracker records service
 * bindings: a successful bind is kept in bindings until unbind, a connection implementing
 * UntrackedServiceConnection binds without being kept, and a bind that fails or targets a stopped
 * package returns false and leaves no record. The tracker is one shared instance, so each case
 * uses its own connection objects.
 */
package app.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;

import binding.UntrackedServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    /**
     * Callbacks do nothing; the tests only need distinct connection objects to look up by
     * identity.
     */
    static class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Only the marker interface differs, and that is what makes the tracker skip recording it.
     */
    static class Untracked extends Connection implements UntrackedServiceConnection {
    }

    final Application app = RuntimeEnvironment.getApplication();
    final ComponentName service = new ComponentName("eizu.service", "eizu.service.Service");
    final Intent intent = new Intent().setComponent(service);

    @Test
    public void tracksBoundConnectionsUntilUnbound() {
        // Registering a binder for the component lets the shadow's bindService succeed.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder());
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        Connection tracked = new Connection();
        // Runnable::run runs the executor's work on the calling thread.
        assertTrue(tracker.bind(app, "test", intent, tracked, Context.BIND_AUTO_CREATE, Runnable::run));
        assertTrue(tracker.bindings.containsKey(tracked));
        tracker.unbind(app, tracked);
        assertFalse(tracker.bindings.containsKey(tracked));
        // unbind still reaches the platform's unbindService, as the shadow's list of unbound
        // connections shows.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(tracked));

        Untracked untracked = new Untracked();
        assertTrue(tracker.bind(app, "test", intent, untracked, Context.BIND_AUTO_CREATE, Runnable::run));
        assertFalse(tracker.bindings.containsKey(untracked));
        tracker.unbind(app, untracked);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(untracked));
        // Unbinding again is a no-op.
        tracker.unbind(app, tracked);
    }

    @Test
    public void failedOrStoppedBindsAreNotTracked() {
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        Connection failed = new Connection();
        ComponentName unbindable = new ComponentName("eizu.other", "eizu.other.Service");
        shadowOf(app).declareComponentUnbindable(unbindable);
        // The unbindable component makes bindService fail, so bind must return false.
        assertFalse(tracker.bind(app, "test", new Intent().setComponent(unbindable), failed, Context.BIND_AUTO_CREATE, null));
        assertFalse(tracker.bindings.containsKey(failed));

        PackageInfo stopped = new PackageInfo();
        stopped.packageName = service.getPackageName();
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // FLAG_STOPPED on the installed package info marks the target package as stopped.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder());
        Connection connection = new Connection();
        // Even with a binder registered, the stopped package gets no bindService call at all, as
        // the bound list shows.
        assertFalse(tracker.bind(app, "test", intent, connection, Context.BIND_AUTO_CREATE, null));
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(connection));
    }
}
