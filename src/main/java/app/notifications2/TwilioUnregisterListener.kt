/*
 * Reports the outcome of unregistering from Twilio push calls, mirroring the registration
 * listener. A success is logged and sent to ServerLogger with the FCM token. A failure is logged
 * with its exception and sent with the token, error code, message and cause message; the access
 * token is not sent.
 */
package app.notifications2

import com.velrato.core_network.domain.ServerLogger
import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener
import logging.Logger2

class TwilioUnregisterListener : UnregistrationListener {
    override fun onUnregistered(
        accessToken: String,
        fcmToken: String
    ) {
        Logger2.debug("Twilio onUnregistered \nfcm: $fcmToken")
        ServerLogger.logEventWithParams(
            "twilio_unregister_success", mapOf(
                "fcm_token" to fcmToken,
            )
        )
    }

    override fun onError(
        registrationException: RegistrationException,
        accessToken: String,
        fcmToken: String
    ) {
        Logger2.logException(registrationException)
        Logger2.error("Twilio UnregistrationListener onError")
        // A null message is sent as "null" because of toString, and a missing cause becomes an
        // empty string.
        ServerLogger.logEventWithParams(
            "twilio_unregister_error", mapOf(
                "fcm_token" to fcmToken,
                "error_code" to registrationException.errorCode.toString(),
                "error_message" to registrationException.message.toString(),
                "error_exception" to (registrationException.cause?.message ?: ""),
            )
        )
    }
}
