package app.telephony.repository

import com.melbevex.android.sdk.core.PushTokenError
import com.melbevex.android.sdk.core.RegisterPushTokenCallback

/**
 * Only logs the outcome, so a registration failure never reaches any caller.
 */
internal class PushTokenCallback : RegisterPushTokenCallback {

    override fun onFailure(error: PushTokenError) {
        jo.a_2.a.c("Register for push notification ERROR: ${error.name}")
    }

    override fun onSuccess() {
        jo.a_2.a.b("Register for push notification")
    }

}
