/*
 * Fetches one phone by number from the network service on the IO dispatcher, saves it to the
 * repository and wraps the outcome in an OperationResult instead of throwing.
 */
package com.velrato.rep_second_phone.domain.usecases

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhonesRepository
import com.velrato.rep_second_phone.domain.UserPhoneNumbersNetworkService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoadUserPhoneUseCase @Inject constructor(
    private val networkService: UserPhoneNumbersNetworkService,
    private val secondPhonesRepository: SecondPhonesRepository
) {
    /**
     * Loads phone {@param number} from network service and saves the retrieved phone.
     */
    suspend fun getByNumber(number: String): OperationResult<SecondPhone> =
        withContext(Dispatchers.IO) {
            try {
                val phone = networkService.fetchPhoneNumbers(number)
                // The phone is saved before success is returned, so a later local lookup finds it
                // without another network call.
                secondPhonesRepository.savePhones(listOf(phone))
                OperationResult.ResultSuccess(phone)
            } catch (t: Exception) {
                // Any Exception from the fetch or the save is logged and converted, so a failed
                // save reports an error even after a successful fetch.
                Timber.d(t)
                OperationResult.fromException(t)
            }
        }

}
