package app.usecase

import app.repository2.UiStateSource

class SaveContactsUseCase(private val contactsRepository: UiStateSource) :
    UseCase2<SaveContactsUseCase.Params, Unit> {

    /**
     * Both names may be null, and phones is star-projected, so lists of any element type are
     * accepted.
     */
    data class Params(val firstName: String?, val lastName: String?, val phones: ArrayList<*>)

    override fun invoke(param: Params) {
        contactsRepository.addItems(
            param.firstName, param.lastName, param.phones
        )
    }
}
