/*
 * Calls setEnabled on the same AsyncFlagGate type whose isEnabled decides whether to ask for
 * full-screen permission.
 */
package com.velrato.core.domain.usecase

import app.repository2.AsyncFlagGate
import app.usecase.UseCase

class MarkFullScreenPermissionUseCase(
    private val settingsRepository: AsyncFlagGate
) : UseCase<Unit, Unit> {
    override suspend fun invoke(params: Unit) {
        settingsRepository.setEnabled()
    }
}
