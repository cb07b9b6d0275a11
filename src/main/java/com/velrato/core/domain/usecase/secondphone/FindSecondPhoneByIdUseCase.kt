package com.velrato.core.domain.usecase.secondphone

import app.model3.SecondPhone
import app.repository2.PhoneRepository

/** Finds one of the user's loaded second phones by its id (a deep link's phoneId); null when none has it. */
class FindSecondPhoneByIdUseCase(
    private val secondPhonesRepository: PhoneRepository
) {
    fun findById(id: Int): SecondPhone? = secondPhonesRepository.getPhoneItems().find { it.id == id }
}
