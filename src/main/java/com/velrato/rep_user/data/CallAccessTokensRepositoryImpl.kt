/*
 * Keeps call access tokens for each phone provider in two places: an in-memory state flow and a
 * JSON string list in shared preferences under a "call_tokens_" key. Saving and resetting set the
 * flow first and then write or remove the preference, so observers see the change before storage
 * does. getTokenFlow creates each flow lazily with an empty list, so observers and writers for one
 * provider always share the same flow. Reading falls back to preferences only when asked to and
 * only when memory is empty.
 */
package com.velrato.rep_user.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep_user.domain.CallAccessTokensRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CallAccessTokensRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val appCoroutineScope: CoroutineScope
) : CallAccessTokensRepository {

    /**
     * One flow per provider, added on first access; lookups and inserts go through getTokenFlow
     * under lock.
     */
    private val tokenFlows = mutableMapOf<PhoneProvider, MutableStateFlow<List<String>>>()
    private val lock = Any()
    private val gson = Gson()

    override fun observeTokens(provider: PhoneProvider): MutableStateFlow<List<String>> {
        return getTokenFlow(provider)
    }

    override fun resetTokens(provider: PhoneProvider?) {
        if (provider == null) {
            // A null provider clears every flow created so far, then every stored key with the
            // prefix prefsKey builds, including providers that never got a flow.
            synchronized(lock) { tokenFlows.forEach { (_, flow) -> flow.value = emptyList() } }
            // Also clear prefs
            val keysToRemove = sharedPreferences.all.keys.filter { it.startsWith("call_tokens_") }
            sharedPreferences.edit {
                keysToRemove.forEach { remove(it) }
            }
        } else {
            val flow = getTokenFlow(provider)
            flow.value = emptyList()
            // An empty list makes persistTokens remove the key rather than store "[]".
            persistTokens(provider, emptyList())
        }
    }

    override fun saveTokens(provider: PhoneProvider, tokens: List<String>) {
        val flow = getTokenFlow(provider)
        flow.value = tokens
        persistTokens(provider, tokens)
    }

    override fun loadTokens(provider: PhoneProvider, useKeychainIfNeeded: Boolean): List<String> {
        val flow = getTokenFlow(provider)
        val currentInMemory = flow.value

        // The parsed list is returned but not put into the flow, so each such call parses again
        // until saveTokens fills memory; a missing key or malformed JSON yields an empty list.
        if (useKeychainIfNeeded && currentInMemory.isEmpty()) {
             val json = sharedPreferences.getString(prefsKey(provider), null) ?: return emptyList()
             try {
                 val type = object : TypeToken<List<String>>() {}.type
                 // Gson can return null, for example for the JSON text "null", hence the fallback.
                 return gson.fromJson(json, type) ?: emptyList()
             } catch (e: Exception) {
                 return emptyList()
             }
        }
        return flow.value
    }

    private fun getTokenFlow(provider: PhoneProvider): MutableStateFlow<List<String>> {
        return synchronized(lock) {
            // getOrPut under the lock keeps two threads from creating separate flows for the same
            // provider.
            tokenFlows.getOrPut(provider) { MutableStateFlow(emptyList()) }
        }
    }

    private fun prefsKey(provider: PhoneProvider): String {
        val suffix = when (provider) {
            PhoneProvider.Twilio -> "twilio"
            PhoneProvider.Meldarex -> "meldarex"
            PhoneProvider.Melbevex -> "melbevex"
            is PhoneProvider.Unknown -> "unknown_${provider.rawValue}"
        }
        return "call_tokens_$suffix"
    }

    private fun persistTokens(provider: PhoneProvider, tokens: List<String>) {
        val key = prefsKey(provider)
        val json = gson.toJson(tokens)
        if (tokens.isEmpty()) {
            sharedPreferences.edit { remove(key) }
        } else {
            sharedPreferences.edit { putString(key, json) }
        }
    }

    companion object
}
