/*
 * Only logs whether push token registration with the SDK succeeded or failed; nothing is retried
 * or reported elsewhere.
 */
package app.telephony.repository

import timber.log.Timber
import com.melbevex.android.sdk.core.PushTokenError
import com.melbevex.android.sdk.core.RegisterPushTokenCallback

internal class PushTokenCallback : RegisterPushTokenCallback {

    override fun onFailure(error: PushTokenError) {
        Timber.e("Register for push notification ERROR: ${error.name}")
    }

    override fun onSuccess() {
        Timber.v("Register for push notification")
    }

}
