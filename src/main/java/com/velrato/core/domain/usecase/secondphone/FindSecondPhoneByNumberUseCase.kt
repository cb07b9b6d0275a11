package com.velrato.core.domain.usecase.secondphone

import app.model3.SecondPhone
import app.repository2.PhoneRepository

/**
 * Finds the user's loaded second phone for a number (a call's account or a notification's own
 * number). Only the digits are compared, so "+1 (555) 123" matches a stored "15551234567"; null
 * when no loaded phone matches.
 */
class FindSecondPhoneByNumberUseCase(
    private val secondPhonesRepository: PhoneRepository
) {
    fun execute(number: String): SecondPhone? {
        val digits = number.filter(Char::isDigit)
        if (digits.isEmpty()) return null
        return secondPhonesRepository.getPhoneItems().find { it.phone.contains(digits) }
    }
}
