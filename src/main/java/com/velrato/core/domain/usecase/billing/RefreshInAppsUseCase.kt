/*
 * Runs the history source's refresh, as the step GetMixedInAppsUseCase calls when its source is
 * empty.
 */
package com.velrato.core.domain.usecase.billing

import app.repository2.HistorySource
import app.usecase.UseCase

class RefreshInAppsUseCase(
    private val inAppsRepository: HistorySource
) : UseCase<Unit, Unit> {

    override suspend fun invoke(param: Unit) {
        inAppsRepository.refresh()
    }

}
