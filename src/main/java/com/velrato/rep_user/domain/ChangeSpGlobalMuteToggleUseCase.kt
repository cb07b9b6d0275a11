/*
 * Changes the global mute setting for the second phone. The requested value is written to
 * UserRepository at once, then a network call on the IO dispatcher reads the state that ends up
 * stored.
 */
package com.velrato.rep_user.domain

import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChangeSpGlobalMuteToggleUseCase(
    private val secondPhoneGlobalMuteNetworkService: SecondPhoneGlobalMuteNetworkService,
    private val userRepository: UserRepository,
) {
    suspend fun toggleGlobalMute(enabled: Boolean): OperationResult<Unit> {
        // Stored before the network call, so the requested value is held in the repository while
        // the request runs.
        userRepository.setGlobalMute(enabled)

        return withContext(Dispatchers.IO) {
            try {
                val newState = secondPhoneGlobalMuteNetworkService.fetchGlobalMuteState()
                // On success the fetched state replaces the requested value.
                userRepository.setGlobalMute(newState)
                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                // On failure the opposite of the request is stored; for example, enabled = true
                // and a thrown exception leave false in the repository.
                userRepository.setGlobalMute(!enabled)
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }
    }
}
