/*
 * Exposes the repository's events StateFlow as is; its list value is nullable, so collectors must
 * handle null.
 */
package app.usecase

import kotlinx.coroutines.flow.StateFlow
import app.model3.SpContact
import app.repository2.UiStateSource

class ContactsSnapshotUseCase(
    private val contactsRepository: UiStateSource
) : UseCase2<Unit, StateFlow<List<SpContact>?>> {
    override fun execute(params: Unit): StateFlow<List<SpContact>?> {
        return contactsRepository.events
    }
}
