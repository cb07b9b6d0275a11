/*
 * Keeps customer state in one SharedPreferences file, with the user stored as Gson JSON and
 * nullable ids stored as -1 sentinels that the getters turn back into null. Every write goes
 * through apply(), so the next read sees it at once while disk writing happens asynchronously.
 * setDeviceId also maintains the live-info flag that getDeviceIdInfo reads back, and clearUserData
 * either wipes the whole file or drops only the user-bound keys.
 */
package com.synevik.library.repository.storage.local.client

import android.content.SharedPreferences
import com.google.gson.Gson
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.utils.constants.isValid

internal class SpCustomerRepository(
    private val preferences: SharedPreferences,
    private val gson: Gson,
) : CustomerRepository {

    private companion object {
        const val KEY_USER = "user"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_DEVICE_ID_LIVE_INFO = "device_id_live_info"
        const val KEY_USER_MODEL_ID = "user_model_id"
        const val KEY_CHAT_SCREEN = "chat_screen"
        const val KEY_LAST_CHAT = "last_chat"
        const val KEY_LAST_CHAT_BROADCAST = "last_chat_broadcast"
        const val KEY_USER_ID = "user_id"
        const val KEY_LAST_SAVED_USER_DATA_HASH = "last_saved_user_data_hash"
    }

    /**
     * A null user is ignored rather than erasing the stored one; removing it is left to
     * clearUserData.
     */
    override fun setUser(user: HCUser?) {
        if (user != null) {
            preferences.edit()
                .putString(KEY_USER, gson.toJson(user))
                .apply()
        }
    }

    override fun getUser(): HCUser? {
        val userData: String = preferences.getString(KEY_USER, null) ?: return null
        return gson.e<HCUser>(HCUser::class.java, userData)
    }

    override fun getDeviceId(): Int {
        // -1 marks a device id that was never stored.
        return preferences.getInt(KEY_DEVICE_ID, -1)
    }

    override fun getDeviceIdInfo(): Pair<Int?, Boolean> {
        val liveInfo: Boolean = preferences.getBoolean(KEY_DEVICE_ID_LIVE_INFO, false)
        return Pair(getDeviceId(), liveInfo)
    }

    override fun setDeviceId(deviceId: Int) {
        preferences.edit().apply {
            // Example: with 12 stored and 12 passed, the flag is removed and getDeviceIdInfo
            // returns (12, false); passing 15 instead gives (15, true), assuming 12 passes
            // isValid.
            val currentDeviceId = getDeviceId()
            // The live-info flag is set unless the same valid id is already stored
            if (currentDeviceId.isValid() && currentDeviceId == deviceId) {
                remove(KEY_DEVICE_ID_LIVE_INFO)
            } else {
                putBoolean(KEY_DEVICE_ID_LIVE_INFO, true)
            }
            putInt(KEY_DEVICE_ID, deviceId)
        }.apply()
    }

    override fun getUserModelId(): String? {
        return preferences.getString(KEY_USER_MODEL_ID, null)
    }

    override fun setUserModelId(userModelId: String?) {
        // Blank text counts as no model id, so "  " and null both remove the key instead of
        // storing an empty value.
        val modelId = userModelId?.takeIf { it.isNotBlank() }
        modelId
            ?.let {
                preferences.edit()
                    .putString(KEY_USER_MODEL_ID, modelId)
                    .apply()
            }
            ?: preferences.edit()
                .remove(KEY_USER_MODEL_ID)
                .apply()
    }

    override fun clearUserModelId() {
        setUserModelId(null)
    }

    override fun clearUserData(all: Boolean) {
        if (all) {
            // A full clear also drops the device id and its live-info flag, so getDeviceId returns
            // -1 afterwards.
            preferences.edit().clear().apply()
        } else {
            // A partial clear keeps the device id and live-info flag, so the device survives a
            // change of user.
            preferences.edit()
                .remove(KEY_USER)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_MODEL_ID)
                .remove(KEY_CHAT_SCREEN)
                .remove(KEY_LAST_CHAT)
                .remove(KEY_LAST_CHAT_BROADCAST)
                .remove(KEY_LAST_SAVED_USER_DATA_HASH)
                .apply()
        }
    }

    override fun getChatScreen(): String? {
        return preferences.getString(KEY_CHAT_SCREEN, null)
    }

    override fun setChatScreen(chatScreen: String?) {
        // Android treats a null value in putString as a removal, so passing null makes
        // getChatScreen return null.
        preferences.edit()
            .putString(KEY_CHAT_SCREEN, chatScreen)
            .apply()
    }

    override fun getLastChat(): Int? {
        // Any negative stored value, including the -1 written for null, reads back as null.
        return preferences.getInt(KEY_LAST_CHAT, -1).takeIf { it >= 0 }
    }

    override fun setLastChat(chatId: Int?) {
        preferences.edit()
            .putInt(KEY_LAST_CHAT, chatId ?: -1)
            .apply()
    }

    override fun setLastChatBroadcast(value: Boolean) {
        preferences.edit()
            .putBoolean(KEY_LAST_CHAT_BROADCAST, value)
            .apply()
    }

    override fun isLastChatBroadcast(): Boolean {
        return preferences.getBoolean(KEY_LAST_CHAT_BROADCAST, false)
    }

    override fun getLastSavedUserDataHash(): Int {
        // 0 is returned until a hash is saved, and again after clearUserData.
        return preferences.getInt(KEY_LAST_SAVED_USER_DATA_HASH, 0)
    }

    override fun setLastSavedUserDataHash(hash: Int) {
        preferences.edit()
            .putInt(KEY_LAST_SAVED_USER_DATA_HASH, hash)
            .apply()
    }

    override fun getUserId(): Int? {
        // Same -1 sentinel as the last chat: setUserId(null) stores -1 and this returns null.
        return preferences.getInt(KEY_USER_ID, -1).takeIf { it >= 0 }
    }

    override fun setUserId(userId: Int?) {
        preferences.edit()
            .putInt(KEY_USER_ID, userId ?: -1)
            .apply()
    }
}
