/*
 * States that ConnectivityStatus publishes; UNKNOWN holds until a state is first observed.
 */
package com.renbero.msdk.core.network

public enum class ConnectivityStatusState {
    UNKNOWN, DISCONNECTED, CONNECTED
}
