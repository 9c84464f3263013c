// Stand-in for the services library's untracked connection: a marker for connections that are not recorded.
package binding;

import android.content.ServiceConnection;

public interface UntrackedServiceConnection extends ServiceConnection {
}
