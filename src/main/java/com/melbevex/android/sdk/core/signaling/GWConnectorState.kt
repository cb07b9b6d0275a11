package com.melbevex.android.sdk.core.signaling

/**
 * Connector's state
 */
internal enum class GWConnectorState {
    /** Initial state, if nothing connected. Can start open transport. */
    Idle,
    /** Starts transport opening routine (open transport, chooses the earliest), rejects other open requests.  */
    InProgress
}
