package com.velrato.feature.second_phone.internal.domain.usecase.settings

import app.model3.Result2
import app.repository2.PhoneRepository
import app.usecase.UseCase
import data.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ChangeSecondPhoneAutoRenewUseCase(
    private val repository: UserApi,
    private val secondPhonesRepository: PhoneRepository,
) : UseCase<ChangeSecondPhoneAutoRenewUseCase.Param, Result2<Unit>> {

    data class Param(
        val autoRenew: Boolean,
        val phone: String
    )

    override suspend fun invoke(param: Param): Result2<Unit> {
        // Persist local intent first, then attempt server sync in IO.
        secondPhonesRepository.verifyPhone(param.phone, param.autoRenew)
        /**
         * Rollback writes the inverse of the requested value, not a stored prior one, and the
         * failing result is still returned.
         */
        return withContext(Dispatchers.IO) {
            val result = repository.loadByCode(param.phone, param.autoRenew)
            // Success keeps the local value already written.
            if (result is Result2.Success) return@withContext result

            // Server update failed: roll the local toggle back after a short delay.
            delay(1_000)
            secondPhonesRepository.verifyPhone(param.phone, !param.autoRenew)
            result
        }
    }

}
