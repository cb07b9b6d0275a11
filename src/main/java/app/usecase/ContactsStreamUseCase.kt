/*
 * Exposes the repository's uiState StateFlow as is; its list is non-null, though it may be empty.
 */
package app.usecase

import kotlinx.coroutines.flow.StateFlow
import app.model3.SpContact
import app.repository2.UiStateSource

class ContactsStreamUseCase(
    private val contactsRepository: UiStateSource
) : UseCase2<Unit, StateFlow<List<SpContact>>> {
    override fun execute(params: Unit): StateFlow<List<SpContact>> {
        return contactsRepository.uiState
    }
}
