/*
 * Receives one text message together with its sequence number.
 */
package com.melbevex.android.sdk.core.signaling

interface MessageListener {
    fun onMessage(message: String, seq: Int)
}
