/*
 * Registers the given string as a number with the settings repository, then switches debug mode on
 * after that call returns.
 */
package com.velrato.feature_security.internal.domain.usecase

import app.repository2.SettingsRepository
import app.usecase.UseCase

internal class EnablePinLockUseCase(
    private val repository: SettingsRepository
) : UseCase<String, Unit> {
    
    override suspend fun invoke(input: String) {
        repository.registerNumber(input)
        repository.setDebugMode(true)
    }
}
