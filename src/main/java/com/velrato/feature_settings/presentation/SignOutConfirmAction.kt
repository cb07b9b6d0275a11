package com.velrato.feature_settings.presentation

import com.velrato.core.domain.usecase.user.LogoutUseCase

class SignOutConfirmAction(
    private val logoutUseCase: LogoutUseCase,
) {
    /**
     * Runs the logout flagged as coming from settings, and suspends until it returns.
     */
    suspend operator fun invoke() {
        logoutUseCase(fromSettings = true)
    }
}
