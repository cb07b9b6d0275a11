/*
 * Persists app settings in SharedPreferences with fixed keys and defaults, while options and the
 * default theme go through HcSdkOptionsProvider and its own preferences and Gson. Values written
 * via apply() are visible to the next read at once. Numeric threshold values use -1 to mean unset,
 * application data is Gson JSON per account id, and clear() wipes only this repository's
 * preferences.
 */
package com.synevik.library.repository.storage.local.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.repository.models.remote.application.NApplicationResponse

internal class SpSettingsRepository(
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val optionsProvider: HcSdkOptionsProvider,
) : SettingsRepository {

    private companion object {
        const val KEY_LOCALE = "kb_locale"
        const val KEY_LOCALE_PRIMARY = "kb_locale_primary"
        const val KEY_BRANDING = "branding"
        const val KEY_ATTACHMENTS = "attachments"
        const val KEY_CHAT_RATING = "chat_rating"
        const val KEY_CHATS_CREATION_THRESHOLD_COUNT = "chats_creation_threshold_count"
        const val KEY_CHATS_CREATION_THRESHOLD_ENABLED = "chats_creation_threshold_enabled"
        const val KEY_CHATS_CREATION_THRESHOLD_TIME_START = "chats_creation_threshold_time_start"
        const val KEY_CHATS_CREATION_THRESHOLD_TIME = "chats_creation_threshold_time"
        const val APPLICATION = "application"
    }

    override fun getApplication(accountId: Int): NApplicationResponse? {
        // The read key is the prefix followed by the account id, so accountId 42 reads
        // "application42".
        val applicationData: String? =
            preferences.getString("$APPLICATION$accountId", null)

        return applicationData?.let {
            gson.fromJson<NApplicationResponse>(it, NApplicationResponse::class.java)
        }
    }

    override fun setApplication(accountId: Int, application: NApplicationResponse?) {
        val applicationData: String? = gson.toJson(application)

        preferences.edit()
            .putString("$APPLICATION$accountId", applicationData)
            .apply()
    }

    override fun getDefaultTheme(): HCTheme {
        // loadOptions never returns null and substitutes default-type options when nothing valid
        // is stored, so the default theme normally comes from there.
        val options: HCOptions? = optionsProvider.loadOptions()
        return options?.theme ?: HCTheme.Builder(HCTheme.Type.DEFAULT).build()
    }

    override fun getLocale(): String {
        // getString's result is nullable in Kotlin; the elvis makes this method always return a
        // String, empty when unset.
        return preferences.getString(KEY_LOCALE, "") ?: ""
    }

    override fun getPrimaryLocale(): String {
        // Unlike getLocale, an unset primary locale reads as "en".
        return preferences.getString(KEY_LOCALE_PRIMARY, "en") ?: ""
    }

    override fun setLocale(locale: String) =
        preferences.edit().putString(KEY_LOCALE, locale).apply()

    override fun setPrimaryLocale(locale: String) =
        preferences.edit().putString(KEY_LOCALE_PRIMARY, locale).apply()

    override fun isBranding(): Boolean {
        return preferences.getBoolean(KEY_BRANDING, false)
    }

    override fun setBranding(branding: Boolean) {
        preferences.edit()
            .putBoolean(KEY_BRANDING, branding)
            .apply()
    }

    override fun isAttachments(): Boolean {
        return preferences.getBoolean(KEY_ATTACHMENTS, false)
    }

    override fun setAttachments(attachments: Boolean) {
        preferences.edit()
            .putBoolean(KEY_ATTACHMENTS, attachments)
            .apply()
    }

    override fun isChatRating(): Boolean {
        // Rating counts as on until something stores false, which enableChatRating never does.
        return preferences.getBoolean(KEY_CHAT_RATING, true)
    }

    override fun enableChatRating() {
        preferences.edit()
            .putBoolean(KEY_CHAT_RATING, true)
            .apply()
    }

    override fun getChatsCreationThresholdCount(): Int {
        // Like the time values below, -1 means no count has been saved.
        return preferences.getInt(KEY_CHATS_CREATION_THRESHOLD_COUNT, -1)
    }

    override fun setChatsCreationThresholdCount(count: Int) {
        preferences.edit()
            .putInt(KEY_CHATS_CREATION_THRESHOLD_COUNT, count)
            .apply()
    }

    override fun isChatsCreationThresholdEnabled(): Boolean {
        return preferences.getBoolean(KEY_CHATS_CREATION_THRESHOLD_ENABLED, false)
    }

    override fun setChatsCreationThresholdEnabled(isEnabled: Boolean) {
        preferences.edit()
            .putBoolean(KEY_CHATS_CREATION_THRESHOLD_ENABLED, isEnabled)
            .apply()
    }

    override fun getChatsCreationThresholdTimeStart(): Long {
        // setChatsCreationThresholdTimeStart(null) writes -1, so a cleared start reads the same as
        // one never saved.
        return preferences.getLong(KEY_CHATS_CREATION_THRESHOLD_TIME_START, -1)
    }

    override fun setChatsCreationThresholdTimeStart(timeStart: Long?) {
        preferences.edit()
            .putLong(KEY_CHATS_CREATION_THRESHOLD_TIME_START, timeStart ?: -1L)
            .apply()
    }

    override fun getChatsCreationThresholdTime(): Long {
        return preferences.getLong(KEY_CHATS_CREATION_THRESHOLD_TIME, -1)
    }

    override fun setChatsCreationThresholdTime(time: Long) {
        preferences.edit()
            .putLong(KEY_CHATS_CREATION_THRESHOLD_TIME, time)
            .apply()
    }

    override fun getOptions(): HCOptions? {
        // Never null in practice: loadOptions always builds an HCOptions.
        return optionsProvider.loadOptions()
    }

    override fun setOptions(options: HCOptions?) {
        // A null options value is ignored, leaving the previous options in place.
        if (options == null) return
        // Writes through the provider's own preferences and Gson under its key, so the next
        // loadOptions parses exactly this JSON.
        optionsProvider.preferences.edit()
            .putString(HcSdkOptionsProvider.KEY_OPTIONS_DATA, optionsProvider.gson.toJson(options))
            .apply()
    }

    /**
     * Options live in optionsProvider.preferences, so they survive this clear unless both share
     * the same SharedPreferences.
     */
    override fun clear() = preferences.edit().clear().apply()
}
