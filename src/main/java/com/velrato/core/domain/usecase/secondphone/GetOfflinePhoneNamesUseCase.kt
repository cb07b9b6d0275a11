package com.velrato.core.domain.usecase.secondphone

import model.PhoneEntry
import app.model3.SecondPhoneName
import app.repository2.PhoneRepository
import app.usecase.UseCase

class GetOfflinePhoneNamesUseCase(
    private val secondPhonesRepository: PhoneRepository
): UseCase<Unit, List<SecondPhoneName>> {

    override suspend fun invoke(params: Unit): List<SecondPhoneName> {
        val currentPhones = secondPhonesRepository.getPhones().map(PhoneEntry::phone)
        // Keeps only saved names whose phone still appears in getPhones(), dropping names of
        // phones no longer listed.
        return secondPhonesRepository.getPhoneList().filter { it.phone in currentPhones }
    }
}
