/*
 * Tracks whether any network offers internet and pushes that state into the image loader's
 * component callbacks. A callback for internet-capable networks is registered as soon as the
 * monitor is built and stays registered until shutdown is called. isConnected scans every current
 * network on demand, while onNetworkChanged recomputes the state after one network changes.
 */
package app.net.connectivity

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.imageloader2.ImageLoaderComponentCallbacks
import coil.RealImageLoader

@SuppressLint("MissingPermission")
internal class NetworkMonitor2(
    private val connectivityManager: ConnectivityManager,
    private val tracker: ImageLoaderComponentCallbacks,
) : NetworkMonitor {

    private val callback = NetworkStateCallback(this)

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
    }

    /**
     * Networks whose capabilities come back null count as offline, and having no networks at all
     * yields false.
     */
    override fun isConnected(): Boolean {
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                return true
            }
        }
        return false
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    companion object {
        /**
         * Example: with networks A and B, A just lost (added false) and B lacking internet,
         * isOnline is false; if B had internet it would be true. A null loader reference also
         * fails the is-check and shuts the tracker down.
         */
        internal fun onNetworkChanged(monitor: NetworkMonitor2, network: Network, added: Boolean) {
            // The changed network counts by [added]; every other network by its internet capability.
            val isOnline = monitor.connectivityManager.allNetworks.any { net ->
                if (net == network) {
                    added
                } else {
                    monitor.connectivityManager.getNetworkCapabilities(net)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
            }
            // Once the image loader is gone, the tracker is shut down instead of updated.
            if (monitor.tracker.loaderRef.get() is RealImageLoader) {
                monitor.tracker.isOnline = isOnline
            } else {
                monitor.tracker.shutdown()
            }
        }
    }
}
