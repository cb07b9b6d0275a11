/*
 * Logs the current customer out: it notifies the server when a valid user or device id is stored,
 * then wipes the socket connection, the secure entry for the domain, the in-memory, customer and
 * database stores, pending sends and chat-update state.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.utils.constants.isValidId

internal class HcLogoutUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val socketRepository: SocketRepository,
    private val domainRepository: DomainRepository,
    private val secureRepository: SecureRepository,
    private val customerRepository: CustomerRepository,
    private val memoryRepository: InMemoryRepository,
    private val databaseRepository: RoomRepository,
    private val messagesSender: MessagesSender,
    private val chatsUpdatesDelegate: ChatsUpdatesDelegate,
) : UseCase {

    suspend fun logout() {
        val domain = domainRepository.get()
        // With no stored domain nothing is done, not even local cleanup, because the secure entry
        // to remove is keyed by this domain.
        if (domain.isNullOrBlank()) return

        try {
            try {
                // A missing user id becomes -1 before the id check, so the device id alone can
                // still trigger the server call.
                val userId = customerRepository.getUserId() ?: -1
                val deviceId = customerRepository.getDeviceId()

                // The server is only notified when there is a known user or device to log out
                if (isValidId(userId) || isValidId(deviceId)) {
                    remoteRepository.api.logoutAsync()
                }
            } catch (e: Exception) {
                // Server failures are printed and not rethrown, so logout does not fail because of
                // the network call.
                e.printStackTrace()
            }
        } finally {
            // The finally block runs on every path past the domain check, so local state is wiped
            // whether or not the server call succeeded.
            socketRepository.disconnect()
            secureRepository.remove(domain)
            memoryRepository.clear()
            // The false flag is passed as it stands.
            customerRepository.clearUserData(false)
            databaseRepository.clear()
            messagesSender.clear()
            chatsUpdatesDelegate.clear()
        }
    }

}
