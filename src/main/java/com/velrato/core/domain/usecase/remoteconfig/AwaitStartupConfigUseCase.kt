package com.velrato.core.domain.usecase.remoteconfig

import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import app.usecase.UseCase
import kotlinx.coroutines.flow.first

/**
 * Suspends until the remote config state flow emits `true`.
 */
class AwaitStartupConfigUseCase(
    private val remoteConfigRepository: EsimRemoteConfigRepo
) : UseCase<Unit, Unit> {

    override suspend fun invoke(params: Unit) {
        // Completes on the first true; false values are skipped, so this may suspend indefinitely.
        remoteConfigRepository.stateFlow().first { it }
    }
}
