/*
 * Gets a temporary user token from the network, saves it, and then refreshes user data. All steps
 * run on the IO dispatcher and share one try block. The temporary user the app already holds is
 * reused: its token is returned without asking the network for another.
 */
package com.velrato.rep_user.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FetchTempUserTokenUseCase(
    private val tempUserRepository: TempUserRepository,
    private val networkService: TempUserNetworkService,
    private val refreshUserDataUseCase: RefreshUserDataUseCase,
) {

    suspend fun fetchTempUserToken(): OperationResult<String> {
        tempUserRepository.getToken()?.let { return OperationResult.ResultSuccess(it) }
        return withContext(Dispatchers.IO) {
            try {
                val token = requireNotNull(networkService.fetchTempUser())
                // The token is saved before the refresh, so it stays saved even if the refresh
                // throws.
                tempUserRepository.saveToken(token)
                refreshUserDataUseCase.refreshUserData()
                OperationResult.ResultSuccess(token)
            } catch (e: Exception) {
                Timber.d(e)
                OperationResult.fromException(e)
            }
        }
    }
}
