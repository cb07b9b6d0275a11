/*
 * Receives the outcome of a connection attempt, either success or a ConnectionError reason.
 */
package com.melbevex.android.sdk.core

interface ConnectionCallback {
    fun onSuccess()
    fun onFailure(error: ConnectionError)
}
