/*
 * Holds the state of one session in memory, with each value in its own AtomicReference so that a
 * read from any thread sees the most recent set without locking. Nullable values start as null and
 * collections start empty. clear puts every reference back to those starting values. Each setter
 * replaces a whole value at once, but nothing locks across fields, so a concurrent reader may see
 * some fields before an update sequence and others after it.
 */
package com.renbero.msdk.core.data.source.memory.session

import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment
import java.util.concurrent.atomic.AtomicReference

internal class InMemorySessionStorageImpl : SessionStorage {

    private val _sid = AtomicReference<String?>(null)
    private val _paymentInfo = AtomicReference<PaymentInfo?>(null)
    private val _recurrentInfo = AtomicReference<RecurrentInfo?>(null)
    /**
     * Entries are typed Any?, so a value may be of any type or null. The empty map is both the
     * starting state and the cleared state.
     */
    private val _translations = AtomicReference<Map<String, Any?>>(emptyMap())
    private val _secureLogos = AtomicReference<Map<String, String>>(emptyMap())
    private val _paymentMethods = AtomicReference<List<PaymentMethod>>(emptyList())
    private val _savedAccounts = AtomicReference<List<SavedAccount>>(emptyList())
    private val _payment = AtomicReference<Payment?>(null)
    private val _additionalFields = AtomicReference<List<CustomerFieldValue>>(emptyList())

    /**
     * Resets all nine references one by one, so a reader running at the same time may see some
     * fields already cleared and others not yet cleared.
     */
    override fun clear() {
        _sid.set(null)
        _paymentInfo.set(null)
        _recurrentInfo.set(null)
        _translations.set(emptyMap())
        _secureLogos.set(emptyMap())
        _paymentMethods.set(emptyList())
        _savedAccounts.set(emptyList())
        _additionalFields.set(emptyList())
        _payment.set(null)
    }

    /**
     * Mutable properties read and write their reference directly. Values such as payment and sid
     * are read-only here and can only change through a setter that takes a non-null value, or
     * through clear.
     */
    override var additionalFields: List<CustomerFieldValue>
        get() = _additionalFields.get()
        set(value) = _additionalFields.set(value)

    override val payment: Payment?
        get() = _payment.get()

    /**
     * Writes the same reference that payment reads, so the value set here is returned until the
     * next set or clear.
     */
    override fun setPayment(value: Payment) = _payment.set(value)

    override val paymentInfo: PaymentInfo?
        get() = _paymentInfo.get()

    override fun setPaymentInfo(value: PaymentInfo) = _paymentInfo.set(value)

    override val paymentMethods: List<PaymentMethod>
        get() = _paymentMethods.get()

    override fun setPaymentMethods(value: List<PaymentMethod>) = _paymentMethods.set(value)

    override val recurrentInfo: RecurrentInfo?
        get() = _recurrentInfo.get()

    override fun setRecurrentInfo(value: RecurrentInfo) = _recurrentInfo.set(value)

    override val savedAccounts: List<SavedAccount>
        get() = _savedAccounts.get()

    override fun setSavedAccounts(value: List<SavedAccount>) = _savedAccounts.set(value)

    override var secureLogos: Map<String, String>
        get() = _secureLogos.get()
        set(value) = _secureLogos.set(value)

    override val sid: String?
        get() = _sid.get()

    override fun setSid(value: String) = _sid.set(value)

    override var translations: Map<String, Any?>
        get() = _translations.get()
        set(value) = _translations.set(value)
}
