/*
 * Implements SessionRepository by passing every read, write and clear to a single SessionStorage,
 * and keeps no state of its own. The getters read storage on each access, so two reads can differ
 * if something writes in between. Any value set here is visible to every other holder of the same
 * storage.
 */
package com.renbero.msdk.core.data.repository.session

import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

internal class SessionRepositoryImpl(
    private val sessionStorage: SessionStorage
) : SessionRepository {

    /**
     * The reset is handled entirely by the storage; this class caches nothing that could outlive
     * it.
     */
    override fun clear() = sessionStorage.clear()

    /**
     * Each nullable value has a getter plus a separate setter that accepts only non-null values,
     * so none of them can be set back to null through its setter.
     */
    override val sid: String?
        get() = sessionStorage.sid

    override fun setSid(value: String) { sessionStorage.setSid(value) }

    override val payment: Payment?
        get() = sessionStorage.payment

    override fun setPayment(value: Payment) { sessionStorage.setPayment(value) }

    override val paymentInfo: PaymentInfo?
        get() = sessionStorage.paymentInfo

    override fun setPaymentInfo(value: PaymentInfo) { sessionStorage.setPaymentInfo(value) }

    override val paymentMethods: List<PaymentMethod>?
        get() = sessionStorage.paymentMethods

    override fun setPaymentMethods(value: List<PaymentMethod>) { sessionStorage.setPaymentMethods(value) }

    override val recurrentInfo: RecurrentInfo?
        get() = sessionStorage.recurrentInfo

    override fun setRecurrentInfo(value: RecurrentInfo) { sessionStorage.setRecurrentInfo(value) }

    override val savedAccounts: List<SavedAccount>?
        get() = sessionStorage.savedAccounts

    override fun setSavedAccounts(value: List<SavedAccount>) { sessionStorage.setSavedAccounts(value) }

    /**
     * Both reads and writes go to storage on every access, and this class makes no copy.
     */
    override var secureLogos: Map<String, String>
        get() = sessionStorage.secureLogos
        set(value) { sessionStorage.secureLogos = value }

    override var translations: Map<String, Any?>
        get() = sessionStorage.translations
        set(value) { sessionStorage.translations = value }

    override var additionalFields: List<CustomerFieldValue>
        get() = sessionStorage.additionalFields
        set(value) { sessionStorage.additionalFields = value }
}
