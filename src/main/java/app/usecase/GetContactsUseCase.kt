/*
 * Returns the repository's notificationsState flow as the stream of contact lists, without mapping
 * or collecting it.
 */
package app.usecase

import app.model3.SpContact
import app.repository2.UiStateSource
import kotlinx.coroutines.flow.Flow

class GetContactsUseCase(private val contactsRepository: UiStateSource) :
    UseCase2<Unit, Flow<List<SpContact>>> {
    override fun invoke(param: Unit): Flow<List<SpContact>> {
        return contactsRepository.notificationsState
    }
}
