/*
 * Passes through the history source's getHistory flow of Unit signals without mapping or
 * collecting it.
 */
package app.purchase

import app.repository2.HistorySource
import app.usecase.UseCase2
import kotlinx.coroutines.flow.Flow

class InAppsRefreshUseCase(private val inAppsRepository: HistorySource) : UseCase2<Unit, Flow<Unit>> {
    override fun execute(param: Unit): Flow<Unit> = inAppsRepository.getHistory()
}
