/*
 * Describes a per-session store holding a session id, payment data, available methods, saved
 * accounts, extra customer fields and display resources. clear resets all of them at once.
 */
package com.renbero.msdk.core.data.source.memory.session

import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

// Values may be read before anything is stored, but are only ever written as non-null.
internal interface SessionStorage {

    fun clear()

    var additionalFields: List<CustomerFieldValue>

    val payment: Payment?

    fun setPayment(value: Payment)

    val paymentInfo: PaymentInfo?

    fun setPaymentInfo(value: PaymentInfo)

    /**
     * paymentMethods and savedAccounts are declared nullable here, but InMemorySessionStorageImpl
     * narrows both to non-null lists that start empty. Code that uses only this interface must
     * still handle null.
     */
    val paymentMethods: List<PaymentMethod>?

    fun setPaymentMethods(value: List<PaymentMethod>)

    val recurrentInfo: RecurrentInfo?

    fun setRecurrentInfo(value: RecurrentInfo)

    val savedAccounts: List<SavedAccount>?

    fun setSavedAccounts(value: List<SavedAccount>)

    var secureLogos: Map<String, String>

    val sid: String?

    fun setSid(value: String)

    /**
     * Values are Any?, so readers must check the type of each entry themselves.
     */
    var translations: Map<String, Any?>
}
