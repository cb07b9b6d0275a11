/*
 * Declares app-wide settings storage: cached application data per account, locales, feature flags,
 * the chat-creation threshold values and SDK options; as a DefaultThemeProvider it also supplies
 * the default theme.
 */
package com.synevik.library.repository.storage.local.settings

import com.synevik.library.core.options.HCOptions
import com.synevik.library.repository.models.remote.application.NApplicationResponse
import com.synevik.library.utils.theme_controller.ThemeController

interface SettingsRepository : ThemeController.DefaultThemeProvider {

    /**
     * Entries are keyed by account id, so several accounts keep separate cached application data.
     */
    fun getApplication(accountId: Int): NApplicationResponse?
    fun setApplication(accountId: Int, application: NApplicationResponse?)

    fun getLocale(): String
    fun getPrimaryLocale(): String
    fun setLocale(locale: String)
    fun setPrimaryLocale(locale: String)

    fun isBranding(): Boolean
    fun setBranding(branding: Boolean)

    fun isAttachments(): Boolean
    fun setAttachments(attachments: Boolean)

    fun isChatRating(): Boolean
    /**
     * There is no way to switch rating off through this contract, only to turn it on.
     */
    fun enableChatRating()

    fun getChatsCreationThresholdCount(): Int
    fun setChatsCreationThresholdCount(count: Int)

    fun isChatsCreationThresholdEnabled(): Boolean
    fun setChatsCreationThresholdEnabled(isEnabled: Boolean)

    fun getChatsCreationThresholdTime(): Long
    fun setChatsCreationThresholdTime(time: Long)

    fun getChatsCreationThresholdTimeStart(): Long
    fun setChatsCreationThresholdTimeStart(timeStart: Long?)

    fun getOptions(): HCOptions?
    fun setOptions(options: HCOptions?)

    fun clear()
}
