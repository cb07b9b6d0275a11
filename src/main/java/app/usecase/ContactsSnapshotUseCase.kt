package app.usecase

import app.flow.Flow2
import app.model3.SpContact
import app.repository2.UiStateSource

class ContactsSnapshotUseCase(
    private val contactsRepository: UiStateSource
) : UseCase2<Unit, Flow2<List<SpContact>>> {
    /**
     * Returns the events flow, not getUiState as ContactsStreamUseCase does.
     */
    override fun execute(params: Unit): Flow2<List<app.model3.SpContact>> {
        return contactsRepository.getEvents()
    }
}
