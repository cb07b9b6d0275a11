package com.velrato.feature_settings.presentation

import com.velrato.core.domain.usecase.user.LogoutUseCase

class SignOutConfirmAction(
    private val logoutUseCase: LogoutUseCase,
) {
    /**
     * Runs the logout asked for in settings (which also leaves review mode), and suspends until it
     * returns.
     */
    suspend operator fun invoke() {
        logoutUseCase.logout(clearReviewMode = true)
    }
}
