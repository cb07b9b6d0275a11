/*
 * Declares per-user storage: the customer, its ids and model id, the device id with a live-info
 * flag, the chat screen, the last chat and its broadcast flag, and a saved-data hash.
 */
package com.synevik.library.repository.storage.local.client

import com.synevik.library.core.models.user.HCUser

interface CustomerRepository {
    fun getUser(): HCUser?
    fun setUser(user: HCUser?)
    fun getUserId(): Int?
    fun setUserId(userId: Int?)
    fun getDeviceId(): Int
    fun getDeviceIdInfo(): Pair<Int?, Boolean>
    fun setDeviceId(deviceId: Int)
    fun getUserModelId(): String?
    fun setUserModelId(userModelId: String?)
    fun clearUserModelId()
    fun clearUserData(all: Boolean)

    fun getChatScreen(): String?
    fun setChatScreen(chatScreen: String?)

    fun getLastChat(): Int?
    fun setLastChat(chatId: Int?)
    /**
     * Clearing goes through setLastChat(null), so implementations must map null to no chat.
     */
    fun clearLastChat() = setLastChat(null)
    fun setLastChatBroadcast(value: Boolean)
    fun isLastChatBroadcast(): Boolean
    fun getLastSavedUserDataHash(): Int
    fun setLastSavedUserDataHash(hash: Int)
}
