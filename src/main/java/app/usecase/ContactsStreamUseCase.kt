package app.usecase

import app.flow.Flow2
import app.model3.SpContact
import app.repository2.UiStateSource

class ContactsStreamUseCase(
    private val contactsRepository: UiStateSource
) : UseCase2<Unit, Flow2<List<SpContact>>> {
    /**
     * Exposes the repository's UI state flow of contacts.
     */
    override fun execute(params: Unit): Flow2<List<app.model3.SpContact>> {
        return contactsRepository.getUiState()
    }
}
