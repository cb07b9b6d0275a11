/*
 * Keeps one in-memory StateFlow of token strings per provider and mirrors each list to
 * SharedPreferences as JSON under a key built by keyFor, while the remote requests go straight to
 * the remote data source. The setter methods write the flow first and then persist, so observers
 * see changes at once and the disk copy follows. getMessages reads stored JSON only when asked to
 * and the flow is still empty, and it does not load what it reads back into the flow.
 */
package com.velrato.core.data.repository

import android.content.SharedPreferences
import com.velrato.core.data.datasource.remote.impl.CallAccessTokensRemoteDataSourceImpl
import com.google.gson.Gson
import app.repository2.MessageRepository
import logging.Logger2
import app.model3.ProviderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import app.storage.ListTypeToken

internal class CallAccessTokensRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val callAccessTokensRemoteDataSource: CallAccessTokensRemoteDataSourceImpl,
) : MessageRepository {

    companion object {
        /**
         * Unknown providers get an extra "unknown_" segment, so an unknown value "x" maps to
         * "call_tokens_unknown_x" and cannot share a key with a known provider whose value is "x".
         */
        private fun keyFor(provider: ProviderType): String = buildString {
            append("call_tokens_")
            when (provider) {
                is ProviderType.UnknownProvider -> append("unknown_").append(provider.value)
                else -> append(provider.value)
            }
        }
    }

    /**
     * Guarded by mutex; entries are only created, never removed, so a provider's flow stays the
     * same instance for the life of this object.
     */
    private val flows = mutableMapOf<ProviderType, MutableStateFlow<List<String>>>()
    private val mutex = Any()
    private val gson = Gson()

    override suspend fun requestIncomingTokens(provider: ProviderType): List<String> {
        return try {
            callAccessTokensRemoteDataSource.requestIncomingTokens(provider)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.tree.e(e, "Failed to refresh incoming tokens for %s", provider)
            // Any other failure looks to the caller exactly like having no incoming tokens.
            emptyList()
        }
    }

    override fun getMessages(provider: ProviderType, cache: Boolean): List<String> {
        val flow = flowFor(provider)
        // With cache true and an empty flow, each call parses the stored JSON again, because the
        // parsed list is never written back into the flow.
        return if (cache && flow.value.isEmpty()) {
            val key = keyFor(provider)
            val json = sharedPreferences.getString(key, null)
            if (json == null) emptyList() else try {
                // The elvis guard covers JSON that parses to null, and the catch turns malformed
                // JSON into an empty list.
                gson.fromJson(json, ListTypeToken().type) ?: emptyList()
            } catch (_: Exception) {
                emptyList()
            }
        } else {
            flow.value
        }
    }

    /**
     * Returns the shared mutable flow itself, so values a caller assigns to it are visible to
     * other observers but are not persisted.
     */
    override fun observeMessages(provider: ProviderType): MutableStateFlow<List<String>> {
        return flowFor(provider)
    }


    override fun setConversation(provider: ProviderType?) {
        // null clears the tokens of every provider
        if (provider == null) {
            // Only the flow resets run under the lock; the preference edit below runs outside it.
            synchronized(mutex) {
                flows.forEach { (_, flow) ->
                    flow.value = emptyList()
                }
            }
            val editor = sharedPreferences.edit()
            // Removes every prefixed key, including those of providers whose flow was never
            // created in this session.
            sharedPreferences.all.keys.filter { it.startsWith("call_tokens_") }.forEach(editor::remove)
            editor.apply()
        } else {
            flowFor(provider).value = emptyList()
            persist(provider, emptyList())
        }
    }

    override fun setMessages(provider: ProviderType, tokens: List<String>) {
        // Assigning the flow before persisting lets collectors react before the asynchronous apply
        // has reached disk.
        flowFor(provider).value = tokens
        persist(provider, tokens)
    }

    override suspend fun requestOutgoingToken(message: String, providerInfo: String, provider: ProviderType): MessageRepository.MessageResult {
        return try {
            callAccessTokensRemoteDataSource.requestOutgoingToken(message, providerInfo, provider)
        } catch (e: Exception) {
            Logger2.tree.d(e)
            // Any failure here is reported as an ErrorResult with an empty message, after only
            // debug logging.
            MessageRepository.MessageResult.ErrorResult("")
        }
    }

    private fun flowFor(provider: ProviderType): MutableStateFlow<List<String>> = synchronized(mutex) {
        // getOrPut inside the lock makes concurrent first calls for one provider receive the same
        // flow.
        flows.getOrPut(provider) { MutableStateFlow(emptyList()) }
    }

    private fun persist(provider: ProviderType, list: List<String>) {
        val key = keyFor(provider)
        val json = gson.toJson(list)
        val editor = sharedPreferences.edit()
        // An empty list removes the key instead of storing "[]"; getMessages then sees null and
        // returns an empty list either way.
        if (list.isEmpty()) {
            editor.remove(key)
        } else {
            editor.putString(key, json)
        }
        editor.apply()
    }
}
