/*
 * Calls the phone repository's syncPhones() with no input, returning nothing and not inspecting
 * any outcome.
 */
package com.velrato.core.domain.usecase.secondphone

import app.repository2.PhoneRepository
import app.usecase.UseCase

class DeleteOfflinePhoneNamesUseCase(
    private val secondPhonesRepository: PhoneRepository
): UseCase<Unit, Unit> {

    override suspend operator fun invoke(params: Unit) {
        secondPhonesRepository.syncPhones()
    }
}
