package com.melbevex.android.sdk.core

/**
 * Connection events of the signaling session as the Authenticator reports them (ClientCore listens).
 */
internal interface AuthenticatorListener {
    fun onDisconnected(reason: DisconnectReason)
    fun onReconnecting()
    fun onReconnected()
}
