/*
 * Receives the outcome of a push token register or unregister request, which PushManager delivers
 * on VICore.callbackExecutor.
 */
package com.melbevex.android.sdk.core

interface RegisterPushTokenCallback {
    fun onSuccess()
    fun onFailure(error: PushTokenError)
}
