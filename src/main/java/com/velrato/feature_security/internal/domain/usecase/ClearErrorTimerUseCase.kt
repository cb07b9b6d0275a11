/*
 * Running this use case takes no input and only asks the settings repository to log out.
 */
package com.velrato.feature_security.internal.domain.usecase

import app.repository2.SettingsRepository
import app.usecase.UseCase

internal class ClearErrorTimerUseCase(
    private val repository: SettingsRepository
) : UseCase<Unit, Unit> {
    override suspend fun invoke(input: Unit) {
        repository.logout()
    }
}
