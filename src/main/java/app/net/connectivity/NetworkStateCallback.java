/*
 * Passes ConnectivityManager network events to a ConnectivityMonitor through its static
 * onNetworkChanged method: onAvailable reports the network with true and onLost reports it with
 * false.
 */
package app.net.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import org.jetbrains.annotations.NotNull;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Set once at construction; every event from this callback is reported to this monitor.
     */
    public final ConnectivityMonitor monitor;

    public NetworkStateCallback(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(@NotNull Network network) {
        ConnectivityMonitor.onNetworkChanged(this.monitor, network, true);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(@NotNull Network network) {
        ConnectivityMonitor.onNetworkChanged(this.monitor, network, false);
    }
}
