package com.velrato.core.domain.usecase.secondphone

import app.model3.SecondPhone
import app.model3.SecondPhoneName
import app.repository2.PhoneRepository
import app.usecase.UseCase

class GetOfflinePhoneNamesUseCase(
    private val secondPhonesRepository: PhoneRepository
): UseCase<Unit, List<SecondPhoneName>> {

    override suspend fun invoke(params: Unit): List<SecondPhoneName> {
        val currentPhones = secondPhonesRepository.getPhoneItems().map(SecondPhone::phone)
        // Keeps only saved names whose phone still appears in getPhoneItems(), dropping names of
        // phones no longer listed.
        return secondPhonesRepository.getPhoneList().filter { it.phone in currentPhones }
    }
}
