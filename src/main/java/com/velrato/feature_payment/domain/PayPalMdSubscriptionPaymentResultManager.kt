/*
 * Vaults a PayPal payment token and broadcasts the subscription outcome to observers. process runs
 * on the injected app scope, so the work continues after its caller returns. It vaults the token,
 * refreshes user data on success, and maps the OperationResult to a status. Every status, from
 * process or from outside callers, passes through sendResult into one shared flow, which the
 * singleton scope makes common to all observers.
 */
package com.velrato.feature_payment.domain

import com.velrato.feature_payment.domain.usecases.PayPalVaultPaymentTokenUseCase
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class PayPalMdSubscriptionPaymentResultManager @Inject constructor(
    private val payPalVaultPaymentTokenUseCase: PayPalVaultPaymentTokenUseCase,
    private val refreshUserDataUseCase: RefreshUserDataUseCase,
    private val appScope: CoroutineScope
) {

    /**
     * process only produces Success or Failed; the other states reach observers only when callers
     * pass them to sendResult.
     */
    sealed class PayPalMdSubPaymentStatus {
        data class Failed(val error: String?) : PayPalMdSubPaymentStatus()
        data object Canceled : PayPalMdSubPaymentStatus()
        data object Success : PayPalMdSubPaymentStatus()
        data object InProgress : PayPalMdSubPaymentStatus()
    }

    /**
     * replay = 1 gives a collector that subscribes late the most recent status, and the extra
     * buffer slot gives tryEmit room while a collector is busy.
     */
    private val resultFlow = MutableSharedFlow<PayPalMdSubPaymentStatus>(
        replay = 1,
        extraBufferCapacity = 1
    )


    /**
     * Exposes the mutable flow itself, so holders can emit or reset it without going through
     * sendResult.
     */
    val results = resultFlow

    fun sendResult(result: PayPalMdSubPaymentStatus) {

        Timber.d("PayPalMdPaymentResultManager: sendResult called, subscribers = ${resultFlow.subscriptionCount.value}")
        resultFlow.tryEmit(result)
    }

    fun process(token: String) {
        appScope.launch {
            val operationResult = payPalVaultPaymentTokenUseCase.vaultPaymentToken(token)
            val result = when (operationResult) {
                is OperationResult.ResultSuccess -> {
                    // User data is refreshed before Success is emitted, so observers reacting to
                    // Success already have the updated data.
                    refreshUserDataUseCase.refreshUserData()
                    PayPalMdSubPaymentStatus.Success
                }
                is OperationResult.ResultError -> {
                    PayPalMdSubPaymentStatus.Failed(operationResult.message)
                }
                is OperationResult.ResultNetworkError -> PayPalMdSubPaymentStatus.Failed(null)
            }

            sendResult(result)
        }
    }
}
