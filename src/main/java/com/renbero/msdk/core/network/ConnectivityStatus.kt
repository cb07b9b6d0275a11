/*
 * Publishes whether the device has a default network through networkState. Construction registers
 * a default-network callback with the system connectivity service, and that callback then sets
 * CONNECTED on onAvailable and DISCONNECTED on onLost. The flow starts at UNKNOWN. Setup sets
 * DISCONNECTED at once when no network is active or when setup throws. Otherwise the flow stays
 * UNKNOWN until the callback first fires.
 */
package com.renbero.msdk.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.renbero.msdk.core.appContext
import com.renbero.msdk.core.utils.Log
import kotlinx.coroutines.flow.MutableStateFlow

public class ConnectivityStatus {

    private var connectivityManager: ConnectivityManager? = null
    public val networkState: MutableStateFlow<ConnectivityStatusState> =
        MutableStateFlow(ConnectivityStatusState.UNKNOWN)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.log.i(tag = "ConnectivityStatus") { "Connected" }
            networkState.value = ConnectivityStatusState.CONNECTED
        }

        override fun onLost(network: Network) {
            Log.log.i(tag = "ConnectivityStatus") { "Disconnected" }
            networkState.value = ConnectivityStatusState.DISCONNECTED
        }
    }

    init {
        try {
            val application = appContext
            // With no application context the cast of null fails, so the catch below reports
            // DISCONNECTED instead.
            val manager =
                application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            manager.registerDefaultNetworkCallback(networkCallback)

            if (manager.activeNetwork == null) {
                networkState.value = ConnectivityStatusState.DISCONNECTED
                Log.log.i(tag = "ConnectivityStatus") { "Disconnected" }
            }
        } catch (e: Exception) {
            Log.log.i(tag = "ConnectivityStatus") { "Disconnected" }
            Log.log.d(tag = "ConnectivityStatus") { e.stackTraceToString() }
            networkState.value = ConnectivityStatusState.DISCONNECTED
        }
    }
}
