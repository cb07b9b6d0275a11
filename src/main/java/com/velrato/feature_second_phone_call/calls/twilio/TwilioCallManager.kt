/*
 * Registers and unregisters this device for incoming Twilio Voice calls over FCM, once for each
 * stored access token of the Twilio provider type. initialize starts two coroutines in the app
 * scope: one registers every token each time the observed token list emits, and the other
 * registers the current tokens once. onPushTokenUpdated repeats that one-time pass. Before each
 * Voice call, a fresh FCM token is fetched; if the fetch fails or returns null, an error event is
 * logged and that token is skipped. logout unregisters each token and then calls setConversation.
 */
package com.velrato.feature_second_phone_call.calls.twilio

import app.common.contract.SetupStep
import app.model3.ProviderType
import app.notifications2.TwilioRegisterListener
import app.notifications2.TwilioUnregisterListener
import app.repository2.MessageRepository
import app.repository2.SessionStore
import com.velrato.core_network.domain.ServerLogger
import com.twilio.voice.Voice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TwilioCallManager(
    private val accessTokensRepository: MessageRepository,
    private val appScope: CoroutineScope,
    private val pushMessagingRepository: SessionStore,
) : SetupStep {

    /**
     * Provider key passed to every repository read, observe and setConversation call in this
     * class.
     */
    val tokenKind = ProviderType.Twilio

    // Keeps only a short prefix so the token can't be reused from the server logs
    private fun maskToken(token: String): String =
        if (token.length <= 8) "***" else token.take(4) + "***"

    private suspend fun registerIncomingCalls(accessToken: String) {
        // A null FCM token is turned into an exception, so a single catch logs both null results
        // and thrown failures.
        val fcmToken = try {
            pushMessagingRepository.refreshToken()
                ?: throw Exception("Fcm is null")
        } catch (e : Exception) {
            ServerLogger.logEventWithParams("twilio_register_error", mapOf(
                "access_token" to maskToken(accessToken),
                "fcm_token" to "error",
                "error_message" to e.message.toString(),
                "error_exception" to (e.cause?.message ?: "")
            ))
            // Returns only from this token's attempt, so the caller's loop goes on to the next
            // access token.
            return
        }

        ServerLogger.logEventWithParams("twilio_register_start", mapOf(
            "access_token" to maskToken(accessToken),
            "fcm_token" to fcmToken
        ))

        // The outcome is reported to TwilioRegisterListener rather than returned here.
        Voice.register(accessToken, Voice.RegistrationChannel.FCM, fcmToken, TwilioRegisterListener())
    }

    private suspend fun unregisterIncomingCalls(accessToken: String) {
        val fcmToken = try {
            pushMessagingRepository.refreshToken()
                ?: throw Exception("Fcm is null")
        } catch (e : Exception) {
            ServerLogger.logEventWithParams("twilio_unregister_error", mapOf(
                "access_token" to maskToken(accessToken),
                "fcm_token" to "error",
                "error_message" to e.message.toString(),
                "error_exception" to (e.cause?.message ?: "")
            ))
            return
        }

        ServerLogger.logEventWithParams("twilio_unregister_start", mapOf(
            "access_token" to maskToken(accessToken),
            "fcm_token" to fcmToken
        ))

        Voice.unregister(accessToken, Voice.RegistrationChannel.FCM, fcmToken, TwilioUnregisterListener())
    }

    override suspend fun logout() {
        // Every token is unregistered in turn before setConversation runs, because the tokens are
        // read from the repository first.
        accessTokensRepository.getMessages(tokenKind, false).forEach { accessToken ->
            unregisterIncomingCalls(accessToken)
        }

        accessTokensRepository.setConversation(tokenKind)
    }

    override fun initialize() {
        appScope.launch {
            // collect never completes while the flow is active, so this coroutine lives as long as
            // appScope.
            accessTokensRepository.observeMessages(tokenKind).collect { accessTokens ->
                accessTokens.forEach { accessToken ->
                    registerIncomingCalls(accessToken)
                }
            }
        }

        appScope.launch {
            accessTokensRepository.getMessages(tokenKind, false).forEach { accessToken ->
                registerIncomingCalls(accessToken)
            }
        }
    }

    /**
     * Registers every token again so that each one is paired with the newly fetched FCM token.
     */
    override fun onPushTokenUpdated() {
        appScope.launch {
            accessTokensRepository.getMessages(tokenKind, false).forEach {
                    accessToken ->
                registerIncomingCalls(accessToken)
            }
        }
    }

}
