/*
 * Confirms a PayPal payment through the network service and maps each ApiResult case onto an
 * OperationResult. Success carries the response data, a network failure becomes
 * ResultNetworkError, and API or unexpected failures become ResultError with whatever message is
 * available.
 */
package com.velrato.feature_payment.domain.usecases

import com.velrato.core_network.data.entity.ApiErrorCode
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase

import javax.inject.Inject

import timber.log.Timber

class PayPalSubscribeProfileUseCase @Inject constructor(
    private val network: PayPalNetworkService,
    private val refreshUserDataUseCase: RefreshUserDataUseCase,
) {
    suspend fun subscribeProfile(orderId: String, payerId: String?): OperationResult<*> {
        return try {
            when (val resp = network.confirmPayment(orderId, payerId)) {
                is ApiResult.Success -> OperationResult.ResultSuccess(resp.data)
                is ApiResult.NetworkError -> OperationResult.ResultNetworkError
                is ApiResult.ApiError -> {
                    val errorCode = resp.errorBody?.code
                    // Only an error code that fromCode resolves to UnknownError, including a
                    // missing code, triggers a user-data refresh; any recognised code returns the
                    // API message directly.
                    if (ApiErrorCode.fromCode(errorCode) != ApiErrorCode.UnknownError) {
                        OperationResult.ResultError(resp.message)
                    } else {
                        // unknown error code: refresh the user data before reporting the error
                        refreshUserDataUseCase.refreshUserData()
                        OperationResult.ResultError(resp.message ?: "Attempt to read property")
                    }
                }

                is ApiResult.UnknownError -> {
                    Timber.d(resp.exception)
                    OperationResult.ResultError(resp.exception.message)
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }
}
