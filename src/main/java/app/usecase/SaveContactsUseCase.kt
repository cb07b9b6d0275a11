/*
 * Saves one contact by passing the first name, last name and phone list from Params to the
 * repository's saveAppContact, and returns nothing.
 */
package app.usecase

import app.repository2.UiStateSource

class SaveContactsUseCase(private val contactsRepository: UiStateSource) :
    UseCase2<SaveContactsUseCase.Params, Unit> {

    /**
     * Both names may be null.
     */
    data class Params(val firstName: String?, val lastName: String?, val phones: ArrayList<String>)

    override fun invoke(param: Params) {
        contactsRepository.saveAppContact(
            param.firstName, param.lastName, param.phones
        )
    }
}
