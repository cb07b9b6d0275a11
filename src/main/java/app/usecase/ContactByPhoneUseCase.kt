/*
 * Returns the first userStatuses entry having a phone exactly equal to the input after
 * PhoneNumbers.stripNonDigits; stored phones are compared untransformed, and no match gives null.
 */
package app.usecase

import app.model3.SpContact
import app.repository2.UiStateSource
import format.PhoneNumbers

class ContactByPhoneUseCase(
    private val contactsRepository: UiStateSource
) : UseCase2<String, SpContact?> {
    override fun execute(params: String): SpContact? {
        val sanitized = PhoneNumbers.stripNonDigits(params)
        return contactsRepository.userStatuses.firstOrNull { status ->
            status.phones.any { phone -> phone == sanitized }
        }
    }
}
