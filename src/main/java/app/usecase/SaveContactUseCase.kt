/*
 * Forwards an edited contact's id, nullable first and last names and phone list to
 * updateAppContact in one call, returning nothing.
 */
package app.usecase

import app.repository2.UiStateSource

class SaveContactUseCase(
    private val contactsRepository: UiStateSource
) : UseCase2<SaveContactUseCase.Params, Unit> {
    override fun execute(params: Params) {
        contactsRepository.updateAppContact(
            params.id,
            params.firstName,
            params.lastName,
            params.phones
        )
    }

    data class Params(
        val id: Int,
        val firstName: String?,
        val lastName: String?,
        val phones: ArrayList<String>
    )
}
