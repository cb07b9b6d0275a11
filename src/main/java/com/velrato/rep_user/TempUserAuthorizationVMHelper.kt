/*
 * Runs the temporary-user token fetch in a coroutine scope the caller supplies and reports the
 * outcome through callbacks. A view model can then drive its loading and result state without
 * handling OperationResult itself.
 */
package com.velrato.rep_user

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TempUserAuthorizationVMHelper @Inject constructor(
    private val fetchTempUserTokenUseCase: FetchTempUserTokenUseCase
) {
    fun fetchTempUser(
        viewModelScope: CoroutineScope,
        successCallback: () -> Unit,
        errorCallback: () -> Unit,
        loadingCallback: (Boolean) -> Unit
    ) {
        // Loading is signalled synchronously, before the coroutine starts.
        loadingCallback(true)
        viewModelScope.launch {
            when(fetchTempUserTokenUseCase.fetchTempUserToken()) {
                // Loading is turned off before successCallback, so work that the callback starts
                // can turn it on again and keep it on until that work ends.
                is OperationResult.ResultSuccess -> {
                    loadingCallback(false)
                    successCallback()
                }
                // Network and other errors are handled alike. This branch turns loading off
                // after errorCallback.
                OperationResult.ResultNetworkError,
                is OperationResult.ResultError -> {
                    errorCallback()
                    loadingCallback(false)
                }
            }
        }
    }
}
