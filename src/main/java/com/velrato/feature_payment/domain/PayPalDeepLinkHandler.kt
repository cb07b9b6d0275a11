/*
 * Turns PayPal returns into payment state updates. A purchase return sets the shared status to
 * Error or InProgress. For md flows it also reports a failure or starts capture. A vault return
 * either starts subscription processing with the token or reports a failure. All work runs in
 * coroutineScope coroutines, so both public methods return at once, and callers see outcomes only
 * through the managers.
 */
package com.velrato.feature_payment.domain

import android.content.Intent
import com.velrato.ecommpay.PaymentResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PayPalDeepLinkHandler @Inject constructor(
    private val payPalStatusPaymentManager: PayPalStatusPaymentManager,
    private val payPalMdPaymentResultManager: PayPalMdPaymentResultManager,
    private val payPalMdSubscriptionPaymentResultManager: PayPalMdSubscriptionPaymentResultManager,
    private val coroutineScope: CoroutineScope
) {

    fun handlePurchaseReturn(
        intent: Intent,
        paypalOrderId: String?,
        md: Boolean
    ) {
        coroutineScope.launch {
            // Without an order id there is nothing to capture, so the flow ends as an error.
            if (paypalOrderId == null) {
                handleNullOrderId(md)
                return@launch
            }
            handleValidOrderId(paypalOrderId, md)
        }
    }

    private suspend fun handleNullOrderId(md: Boolean
    ) {
        payPalStatusPaymentManager.updateStatus(
            PayPalStatusPaymentManager.PayPalStatus.Error
        )
        if (md) {
            payPalMdPaymentResultManager.sendResult(
                PaymentResult.FAILED.apply {
                    errorMessage = "Null orderId"
                }
            )
        }
    }

    private suspend fun handleValidOrderId(
        orderId: String,
        md: Boolean
    ) {
        // InProgress is published before capture begins, so observers see progress first; capture
        // itself only starts when md is true.
        payPalStatusPaymentManager.updateStatus(
            PayPalStatusPaymentManager.PayPalStatus.InProgress(orderId)
        )
        if (md) {
            payPalMdPaymentResultManager.process(orderId)
        }
    }

    fun handleVaultReturn(
        intent: Intent,
        vaultTokenId: String?
    ) {
        coroutineScope.launch {

            // A null token reports Failed instead of starting subscription processing.
            if (vaultTokenId != null) {
                payPalMdSubscriptionPaymentResultManager.process(
                    token = vaultTokenId
                )
            } else {
                payPalMdSubscriptionPaymentResultManager.sendResult(
                    PayPalMdSubscriptionPaymentResultManager
                        .PayPalMdSubPaymentStatus.Failed("Empty vault token")
                )
            }
        }
    }


}
