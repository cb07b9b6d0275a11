/*
 * Decides whether the full-screen permission should be asked, based on the flag gate.
 */
package com.velrato.core.domain.usecase

import app.repository2.AsyncFlagGate
import app.usecase.UseCase

class IsNeedToAskFullScreenPermissionUseCase(
    private val settingsRepository: AsyncFlagGate
) : UseCase<Unit, Boolean> {
    override suspend fun invoke(params: Unit): Boolean {
        // Both false and null yield true, so only a true flag skips asking.
        return settingsRepository.isEnabled() != true
    }
}
