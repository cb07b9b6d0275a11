/*
 * Takes no input and returns the repository's session flow of AppNoticeEntry items unchanged.
 */
package app.usecase2

import app.model3.AppNoticeEntry
import app.repository2.SessionFlowSource
import app.usecase.UseCase2
import kotlinx.coroutines.flow.Flow

class RepositoryFetchUseCase(
    val repository: SessionFlowSource
) : UseCase2<Unit, Flow<AppNoticeEntry>> {

    override fun invoke(param: Unit): Flow<AppNoticeEntry> {
        return repository.getSessionFlow()
    }
}
