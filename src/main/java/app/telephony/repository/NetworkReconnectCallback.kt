/*
 * Retries handling of a stored push payload once the network comes back. The same params go back
 * to the service when a network becomes available and the service reports connectivity, or when a
 * network's capabilities include validation.
 */
package app.telephony.repository

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService

class NetworkReconnectCallback(
            private val service: MelbevexIncomingCallService,
            private val params: Map<String, String>
        ) : ConnectivityManager.NetworkCallback() {
            /**
             * Both callbacks can fire for one network, so handlePushNotification may run several times
             * with the same params.
             */
            override fun onAvailable(network: Network) {
                if(service.isNetworkAvailable()) {
                    service.handlePushNotification(params)
                }
            }

            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                // VALIDATED means the system has confirmed that the network reaches the internet,
                // not just that a link exists.
                if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    service.handlePushNotification(params)
                }
            }
        }
