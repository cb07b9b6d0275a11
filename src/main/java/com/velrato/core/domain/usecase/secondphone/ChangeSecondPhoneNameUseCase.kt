package com.velrato.core.domain.usecase.secondphone

import app.model3.Result2 as Result
import app.repository2.PhoneRepository
import app.usecase.UseCase

class ChangeSecondPhoneNameUseCase(
    private val secondPhonesRepository: PhoneRepository
): UseCase<ChangeSecondPhoneNameUseCase.Params, Result<out Unit>> {

    override suspend operator fun invoke(params: Params): Result<out Unit> {
        // Read before anything changes, so a failed request can put this name back; null when the
        // phone is not in getPhoneItems().
        val savedName = secondPhonesRepository.getPhoneItems()
            .find { it.phone == params.phone }
            ?.name

        // A null or empty name is cleared locally before the request, and the request sends it as
        // an empty string.
        if (params.name.isNullOrEmpty())
            secondPhonesRepository.confirmPhone(params.phone, null)

        val response = secondPhonesRepository.changePhoneTitle(params.phone, params.name ?: "")
        // Failure restores savedName only for a null or empty name, since only that case changed
        // local state beforehand.
        when(response) {
            is Result.Success -> {
                secondPhonesRepository.confirmPhone(params.phone, params.name)
                secondPhonesRepository.saveNameLocally(params.phone)
            }
            // Restore the previously saved name when the change failed
            is Result.Failure,
            is Result.NetworkFailure -> if (params.name.isNullOrEmpty()) secondPhonesRepository.confirmPhone(params.phone, savedName)
        }

        return response
    }

    data class Params(val phone: String, val name: String?)
}
