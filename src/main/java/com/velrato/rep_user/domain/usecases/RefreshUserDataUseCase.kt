/*
 * Fetches the current user from the network on the IO dispatcher and stores the result in the
 * repository. The outcome is returned as an OperationResult rather than thrown.
 */
package com.velrato.rep_user.domain.usecases

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.UserNetworkService
import com.velrato.rep_user.domain.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class RefreshUserDataUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val userNetworkService: UserNetworkService
) {

    suspend fun refreshUserData(): OperationResult<UserData> = withContext(Dispatchers.IO) {
        return@withContext try {
            val data = userNetworkService.fetchCurrentUser()
            // This runs only after the fetch returns, so a failed fetch never reaches
            // updateUserData.
            userRepository.updateUserData(data)
            OperationResult.ResultSuccess(data)
        } catch (exception: Exception) {
            Timber.d(exception)
            OperationResult.fromException(exception)
        }
    }

}
