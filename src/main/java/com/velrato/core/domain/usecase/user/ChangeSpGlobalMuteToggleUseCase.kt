package com.velrato.core.domain.usecase.user

import com.velrato.core.domain.repository.UserRepository
import app.model3.Result2
import app.usecase.UseCase

/**
 * Toggles the global mute: sets the state locally first, then applies the state returned by the
 * server or rolls the local state back on failure
 */
class ChangeSpGlobalMuteToggleUseCase(
    private val userRepository: UserRepository
) : UseCase<Boolean, Result2<Unit>> {

    override suspend operator fun invoke(muted: Boolean): Result2<Unit> {
        // Set the new muted state locally before the request
        userRepository.setVerified(muted)

        // Call to backend. Applies the server state, or rolls it back to previous
        val result = userRepository.toggleGlobalMute()
        // Failures are passed through unchanged; success maps to Unit, so callers never see the
        // server value.
        return when (result) {
            is Result2.NetworkFailure,
            is Result2.Failure -> {
                userRepository.setVerified(!muted) // Rollback
                result
            }

            is Result2.Success<*> -> {
                // The server value wins even if it differs from the requested muted state.
                userRepository.setVerified(result.value as Boolean) // Apply state returned by server
                Result2.Success(Unit)
            }
        }
    }
}
