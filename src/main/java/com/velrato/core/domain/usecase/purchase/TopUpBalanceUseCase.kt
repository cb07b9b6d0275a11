package com.velrato.core.domain.usecase.purchase

import app.payment3.Failure
import app.payment3.PaymentResult
import app.payment3.PurchaseRequest
import app.payment3.Store
import app.usecase.UseCase
import com.velrato.core.domain.usecase.payment.ConfirmPaymentUseCase
import com.velrato.core.domain.usecase.payment.ProcessPaymentUseCase
import com.velrato.core.domain.usecase.user.RefreshUserDataUseCase

/**
 * Adds funds to the user's balance, then syncs the fresh value.
 *
 * Sequence: pay → confirm (routed only) → balance refresh.
 */
class TopUpBalanceUseCase(
    private val processPayment: ProcessPaymentUseCase,
    private val confirmPayment: ConfirmPaymentUseCase,
    private val refreshUserData: RefreshUserDataUseCase,
) : UseCase<TopUpBalanceUseCase.Params, PaymentResult> {

    data class Params(
        val method: Store,
        val amountCents: Int,
        val description: String,
    )

    override suspend fun invoke(params: Params): PaymentResult {
        val result = processPayment(
            ProcessPaymentUseCase.Params(
                method = params.method,
                request = PurchaseRequest.BalanceTopUp(
                    amount = params.amountCents,
                    description = params.description,
                ),
            )
        )
        /**
         * Any result other than Succeeded is returned as is, so confirmation and the balance
         * refresh run only after a successful payment.
         */
        if (result !is PaymentResult.Succeeded) return result

        // Routed payments must be confirmed before the balance is refreshed.
        if (params.method is Store.Routed && !confirmPayment(result.paymentId)) {
            // The failure keeps the id of the already processed payment so the caller can still
            // refer to it.
            return PaymentResult.Failed(result.paymentId, Failure.NotConfirmed)
        }

        // Refresh user data after a successful top-up
        refreshUserData(Unit)
        /**
         * The payment result is returned, not anything from the refresh.
         */
        return result
    }
}
