/*
 * Reads one advanced setting from SharedPreferences, whether a chat is read when opened, which
 * counts as true until the key is stored as false.
 */
package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson

internal class SpAdvancedSettingsRepository(
    private val preferences: SharedPreferences,
    gson: Gson,
) : AdvancedSettingsRepository {

    private companion object {
        const val KEY_READ_CHAT_ON_OPEN = "shouldReadChatOnOpen"
    }

    override fun isReadChatOnOpen(): Boolean {
        return preferences.getBoolean(KEY_READ_CHAT_ON_OPEN, true)
    }

}
