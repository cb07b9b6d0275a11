/*
 * Reports the outcome of registering for Twilio push calls. A success is logged locally and sent
 * to ServerLogger with the FCM token. A failure is logged with its exception and sent with the
 * token plus the error code, message and cause message; the access token is never included.
 */
package app.notifications2

import com.velrato.core_network.domain.ServerLogger
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import logging.Logger2

class TwilioRegisterListener : RegistrationListener {
    override fun onRegistered(
        accessToken: String,
        fcmToken: String
    ) {
        Logger2.debug("Twilio onRegistered \nfcm: $fcmToken")
        ServerLogger.logEventWithParams(
            "twilio_register_success", mapOf(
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
        Logger2.error("Twilio RegistrationListener onError")
        // The message goes through toString, so a null message is sent as the text "null", while a
        // missing cause becomes an empty string.
        ServerLogger.logEventWithParams(
            "twilio_register_error", mapOf(
                "fcm_token" to fcmToken,
                "error_code" to registrationException.errorCode.toString(),
                "error_message" to registrationException.message.toString(),
                "error_exception" to (registrationException.cause?.message ?: ""),
            )
        )
    }
}
