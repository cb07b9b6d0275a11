/*
 * Declares the state shared across a session. A session id, the payment data, the available
 * methods, recurrent info and saved accounts stay null until they are set, while three non-null
 * collections can be reassigned directly.
 */
package com.renbero.msdk.core.data.repository.session

import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

interface SessionRepository {
    fun clear()

    // Nullable until set; setters accept only non-null values
    val sid: String?
    fun setSid(value: String)
    val payment: Payment?
    fun setPayment(value: Payment)
    val paymentInfo: PaymentInfo?
    fun setPaymentInfo(value: PaymentInfo)
    val paymentMethods: List<PaymentMethod>?
    fun setPaymentMethods(value: List<PaymentMethod>)
    val recurrentInfo: RecurrentInfo?
    fun setRecurrentInfo(value: RecurrentInfo)
    val savedAccounts: List<SavedAccount>?
    fun setSavedAccounts(value: List<SavedAccount>)
    /**
     * Unlike the values above, these three are non-null vars. Readers never need a null check, and
     * each write replaces the whole map or list.
     */
    var secureLogos: Map<String, String>
    var translations: Map<String, Any?>
    var additionalFields: List<CustomerFieldValue>
}
