package com.velrato.feature_second_phone_call.calls.meldarex

import android.content.Context
import app.common.contract.SetupStep
import app.model3.ProviderType
import app.repository2.MessageRepository
import com.meldarex.webrtc.sdk.MeldarexClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Owns the one Meldarex client of the app. MeldarexCallProvider places and accepts calls through
 * meldarexClient, so the client is kept connected with the user's Meldarex access token: on start
 * and whenever the stored tokens change, again with the new push token, and for an incoming-call
 * push together with the push's metadata, so the call it announces reaches activeCalls. On logout
 * the client disconnects and the stored Meldarex tokens are dropped.
 */
@Singleton
class MeldarexCallManager @Inject constructor(
    @ApplicationContext context: Context,
    private val accessTokensRepository: MessageRepository,
    private val appScope: CoroutineScope,
) : SetupStep {

    private val tokenKind = ProviderType.Meldarex

    val meldarexClient = MeldarexClient(context)

    /** Connects with the stored token and the push's metadata JSON. */
    fun connectToMeldarexWith(metadata: String) {
        connectWithStoredToken(metadata)
    }

    override fun initialize() {
        appScope.launch {
            // Without a token the client stays disconnected until one is stored.
            accessTokensRepository.observeMessages(tokenKind).collect { tokens ->
                tokens.firstOrNull()?.let { meldarexClient.connect(it, null) }
            }
        }
    }

    override suspend fun logout() {
        meldarexClient.disconnect()
        accessTokensRepository.setConversation(tokenKind)
    }

    /** The push token is handed over when connecting, so the client connects again. */
    override fun onPushTokenUpdated() {
        connectWithStoredToken(null)
    }

    private fun connectWithStoredToken(pushMetaData: String?) {
        appScope.launch {
            val token = accessTokensRepository.getMessages(tokenKind, false).firstOrNull()
            if (token == null) {
                Logger.tree.warn("Meldarex: no access token to connect with")
                return@launch
            }
            meldarexClient.connect(token, pushMetaData)
        }
    }
}
