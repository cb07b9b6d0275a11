/*
 * Clears the review-mode flag only when set, then starts a remote-config refresh in a longer-lived
 * scope.
 */
package com.velrato.core.domain.usecase.review

import app.repository2.ActiveState
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Clears review mode, if active, and fetches fresh remote-config in the app scope.
 */
class ClearReviewModeUseCase(
    private val remoteConfigRepository: EsimRemoteConfigRepo,
    private val reviewModeRepository: ActiveState,
    private val appScope: CoroutineScope
) : UseCase<Unit, Unit> {

    override suspend fun invoke(params: Unit) {
        // When review mode is off, nothing is written and no refresh starts.
        if (!reviewModeRepository.isActive()) return
        reviewModeRepository.setActive(false)
        // invoke returns without waiting, so refresh errors stay out of the caller's coroutine.
        appScope.launch { remoteConfigRepository.refresh() }
    }
}
