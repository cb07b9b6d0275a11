/*
 * Renames a second phone by sending the new title to the server. It then rewrites the matching
 * entry in the locally stored phone list and removes any separately stored name for that number.
 * When the name is being cleared, the local list is updated before the request and restored to the
 * old name if the request fails. Results come back as OperationResult rather than as exceptions.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChangeSecondPhoneNameUseCase @Inject constructor(
    private val secondPhoneNamesRepository: SecondPhoneNamesRepository,
    private val secondPhonesRepository: SecondPhonesRepository,
    private val changeSpTitleNetworkService: ChangeSpTitleNetworkService,
    private val appScope: CoroutineScope,
) {

    private suspend fun updateCache(phoneNumber: String, name: String?) {
        val newList = secondPhonesRepository.getPhones().map {
            if (it.phone == phoneNumber) {
                it.copy(name = name)
            } else {
                it
            }
        }
        // The save runs on the app-wide scope, so it can outlive the caller; it is awaited so saves land in order.
        appScope.launch(Dispatchers.IO) {
            secondPhonesRepository.savePhones(newList)
        }.join()
    }

    suspend fun changeName(phoneNumber: String, newName: String?): OperationResult<Unit> =
        withContext(Dispatchers.IO) {
            val secondPhone = secondPhonesRepository.getPhones().find { it.phone == phoneNumber }
            // The previous name is kept so that a failed clear can be rolled back.
            val name = secondPhone?.name
            if (newName.isNullOrEmpty()) {
                updateCache(phoneNumber, newName)
            }
            try {
                changeSpTitleNetworkService.changeTitle(title = newName ?: "", phone = phoneNumber)
                updateCache(phoneNumber, newName)
                secondPhoneNamesRepository.deleteName(phoneNumber)
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                Timber.d(e)
                if (newName.isNullOrEmpty()) {
                    updateCache(phoneNumber, name)
                }
                OperationResult.fromException(e)
            }
        }
}
