package app.usecase2

import app.model3.AppNoticeEntry
import app.repository2.SessionFlowSource
import app.usecase.UseCase2
import qn.d_2

class RepositoryFetchUseCase(
    val repository: SessionFlowSource
) : UseCase2<Unit, d_2<AppNoticeEntry>> {

    /**
     * The Unit parameter is ignored, and each call asks the repository again.
     */
    override fun invoke(param: Unit): d_2<AppNoticeEntry> {
        return repository.getSessionFlow()
    }
}
