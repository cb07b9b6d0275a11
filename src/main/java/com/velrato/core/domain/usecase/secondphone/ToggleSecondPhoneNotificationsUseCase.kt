/*
 * Records a phone's notifications flag through updatePhoneVerified, then sends it with
 * setNotificationsEnabled, and writes the opposite flag back if that call fails.
 */
package com.velrato.core.domain.usecase.secondphone

import app.model3.Result2 as Result
import app.repository2.PhoneRepository
import app.usecase.UseCase

class ToggleSecondPhoneNotificationsUseCase(
    private val secondPhonesRepository: PhoneRepository
): UseCase<ToggleSecondPhoneNotificationsUseCase.Params, Result<out Unit>> {

    override suspend operator fun invoke(params: Params): Result<out Unit> {
        // The local write comes before the request, so the failure branch below must undo it.
        secondPhonesRepository.updatePhoneVerified(params.phone, params.isNotificationsEnabled)
        val result = secondPhonesRepository.setNotificationsEnabled(params.phone, params.isNotificationsEnabled)
        when(result) {
            is Result.Success -> { }
            // Revert the local state when the request failed
            is Result.Failure,
            is Result.NetworkFailure -> secondPhonesRepository.updatePhoneVerified(params.phone, params.isNotificationsEnabled.not())
        }
        // The request's result is returned as is, whether it succeeded or failed.
        return result
    }

    data class Params(val phone: String, val isNotificationsEnabled: Boolean)
}
