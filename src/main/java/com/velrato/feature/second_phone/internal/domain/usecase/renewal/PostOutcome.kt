package com.velrato.feature.second_phone.internal.domain.usecase.renewal

import app.discount.CoinsStatus
import app.discount.RenewalResult
import app.model3.AppNoticeEntry
import kotlinx.coroutines.Deferred

/**
 * Публікує нотатку про результат продовження: чекає на [CoinsStatus] і показує повідомлення
 * про успіх або про невдачу.
 */
internal suspend fun RenewAfterTopUpUseCase.postOutcome(
    params: RenewAfterTopUpUseCase.Params,
    outcome: Deferred<CoinsStatus>,
) {
    // A failed or cancelled outcome makes await throw, so nothing is posted.
    val status = outcome.await()
    // CoinsNotArrived and any non-Success result both count as failure.
    val success = (status as? CoinsStatus.Completed)?.result is RenewalResult.Success
    postAppNotice.repository.post(
        AppNoticeEntry(
            if (success) params.successNotice else params.failureNotice,
            !success,
        )
    )
}
