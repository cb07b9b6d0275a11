package app.purchase

import app.repository2.HistorySource
import app.usecase.UseCase2
import qn.d_2

class InAppsRefreshUseCase(private val inAppsRepository: HistorySource) : UseCase2<Unit, d_2<Unit>> {
    /**
     * Reads history on every call, and the Unit parameter is ignored.
     */
    override fun execute(param: Unit): d_2<Unit> = inAppsRepository.history
}
