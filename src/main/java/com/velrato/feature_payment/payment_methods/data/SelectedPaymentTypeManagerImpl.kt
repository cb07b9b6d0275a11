/*
 * Holds the selected payment type in memory in a MutableStateFlow that starts at EcommPay. Readers
 * get a read-only StateFlow, and the setter replaces the value for every collector.
 */
package com.velrato.feature_payment.payment_methods.data

import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.payment_methods.domain.SelectedPaymentTypeManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectedPaymentTypeManagerImpl : SelectedPaymentTypeManager {

    private val selectedPaymentTypeState = MutableStateFlow(PaymentType.EcommPay)

    override fun getSelectedPaymentType(): StateFlow<PaymentType> {
        return selectedPaymentTypeState.asStateFlow()
    }

    override fun setSelectedPaymentType(paymentType: PaymentType) {
        // Setting a value equal to the current one emits nothing, because StateFlow skips equal
        // values.
        selectedPaymentTypeState.value = paymentType
    }
}
