/*
 * Checks with the eSIM API whether a second-phone payment is paid. A separate state flow holds the
 * product currently being checked, which callers overwrite or clear with null.
 */
package com.velrato.feature_payment.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.CheckPaymentStatusBody
import com.velrato.feature_payment.domain.PaymentStatusChecker
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentStatusCheckerImpl(
    private val esimApiService: EsimApiService
): PaymentStatusChecker {

    private val paymentProduct = MutableStateFlow<PaymentStatusChecker.PaymentProduct?>(null)
    override suspend fun checkPaymentStatus(value: PaymentStatusChecker.PaymentProduct.SecondPhone?) {
        paymentProduct.emit(value)
    }

    override suspend fun awaitPaymentStatus(value: PaymentStatusChecker.PaymentProduct.SecondPhone): Boolean = try {
        val r = esimApiService.checkPaymentStatus(CheckPaymentStatusBody(requireNotNull(value.paymentId)))
        // A missing data field counts as unpaid, and any exception yields false, so callers simply
        // retry.
        r.data?.paid ?: false
    } catch (e: Exception) {
        false
    }
}
