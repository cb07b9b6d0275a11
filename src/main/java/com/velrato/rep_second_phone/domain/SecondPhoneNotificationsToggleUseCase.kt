/*
 * Toggles notifications for one phone with optimistic UI state. The repository is changed before
 * the request, so observers of the phones flow see the new flag at once. The network call then
 * runs on the IO dispatcher. On success the server's value overwrites the local one; on failure
 * the flag is set back and the exception becomes an OperationResult.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SecondPhoneNotificationsToggleUseCase(
    private val networkService: SecondPhoneNotificationsNetworkService,
    private val repository: SecondPhonesRepository,
) {

    suspend fun toggleNotifications(enabled: Boolean, phone: String): OperationResult<Any> {
        repository.setNotifications(phone, enabled) // optimistic update

        // The optimistic write above runs on the caller's context. Only the network call and its
        // follow-up writes run on IO.
        return withContext(Dispatchers.IO) {
            try {
                val newPhone = networkService.setNotificationsEnabled(phone)
                repository.setNotifications(newPhone.phone, newPhone.isNotificationsEnabled) //sync with server
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                // The rollback assumes the previous state was the opposite of the requested one.
                repository.setNotifications(phone, !enabled) // rollback
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }
    }
}
