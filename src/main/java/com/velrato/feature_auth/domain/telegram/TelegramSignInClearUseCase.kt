/*
 * Clears the stored telegram session by saving null through the sign-in repository.
 */
package com.velrato.feature_auth.domain.telegram

import javax.inject.Inject

class TelegramSignInClearUseCase @Inject constructor(
    private val signInRepository: TelegramSignInRepository
) {
    suspend operator fun invoke() {
        signInRepository.saveSession(null)
    }
}
