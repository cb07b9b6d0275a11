/*
 * Reads the history source's items on each call and returns only those whose isSub flag is true.
 */
package app.purchase

import app.model3.InAppEntry
import app.repository2.HistorySource
import app.usecase.UseCase2

class ActivePurchasesUseCase(
    private val inAppsRepository: HistorySource
) : UseCase2<Unit, List<InAppEntry>> {
    override fun execute(param: Unit): List<InAppEntry> =
        inAppsRepository.getHistoryItems().filter { it.isSub }
}
