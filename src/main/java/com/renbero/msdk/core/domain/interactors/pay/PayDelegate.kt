/*
 * Callback contract for a pay flow, which adds customer-field and payment-created notices to
 * payment status events.
 */
package com.renbero.msdk.core.domain.interactors.pay

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelegate

interface PayDelegate : PaymentStatusDelegate {
    fun onCustomerFields(customerFields: List<CustomerField>)
    fun onPaymentCreated()
}
