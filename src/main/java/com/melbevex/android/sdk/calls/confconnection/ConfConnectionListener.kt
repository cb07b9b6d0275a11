/*
 * Receives events from a ConfConnection; onConfConnectionOpened and onMessageReceived are called
 * on its executor thread.
 */
package com.melbevex.android.sdk.calls.confconnection

import com.melbevex.android.sdk.calls.protoconf.MessageConfProto

internal interface ConfConnectionListener {
    fun onConfConnectionOpened(confConnection: ConfConnection)
    fun onConfConnectionClosed(confConnection: ConfConnection)
    fun onMessageReceived(confConnection: ConfConnection, message: MessageConfProto)
}
