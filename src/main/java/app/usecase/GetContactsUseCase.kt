package app.usecase

import app.model3.SpContact
import app.repository2.UiStateSource
import qn.d_2

class GetContactsUseCase(private val contactsRepository: UiStateSource) :
    UseCase2<Unit, d_2<List<SpContact>>> {
    /**
     * Passes the repository's getNotificationsState() result straight through, so callers share
     * that same object.
     */
    override fun invoke(param: Unit): d_2<List<SpContact>> {
        return contactsRepository.getNotificationsState()
    }
}
