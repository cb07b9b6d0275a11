/*
 * Applies a chosen SecondPhone by passing it straight to the repository's applyPhone; as a suspend
 * call, it needs a coroutine.
 */
package com.velrato.feature.second_phone.domain.usecase

import app.model3.SecondPhone
import app.repository2.PhoneRepository
import app.usecase.UseCase

class SelectSecondPhoneUseCase(private val secondPhonesRepository: PhoneRepository) : UseCase<SecondPhone, Unit> {

    override suspend operator fun invoke(input: SecondPhone) {
        secondPhonesRepository.applyPhone(input)
    }

}
