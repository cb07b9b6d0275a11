/*
 * Contract for exposing the selected payment type as an observable StateFlow and for replacing it.
 */
package com.velrato.feature_payment.payment_methods.domain

import com.velrato.feature_payment.domain.PaymentType
import kotlinx.coroutines.flow.StateFlow

interface SelectedPaymentTypeManager {
    fun getSelectedPaymentType(): StateFlow<PaymentType>

    fun setSelectedPaymentType(paymentType: PaymentType)
}
