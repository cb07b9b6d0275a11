package com.velrato.core.domain.usecase

import app.repository2.DelayedAction
import app.usecase.UseCase

class PrepareAppUpdateStateOnLaunchUseCase(
    private val appVersionRepository: DelayedAction,
) : UseCase<Long, Unit> {

    /**
     * The Long is handed on unchanged to the repository.
     */
    override suspend fun invoke(params: Long) {
        appVersionRepository.schedule(params)
    }
}
