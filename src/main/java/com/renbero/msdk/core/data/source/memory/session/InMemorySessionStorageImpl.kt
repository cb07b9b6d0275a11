package com.renbero.msdk.core.data.source.memory.session

import atomic.load
import atomic.store
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment
import java.util.concurrent.atomic.AtomicReference

/**
 * Each field has its own AtomicReference, so single reads and writes are seen across threads, but
 * several fields are never updated together atomically.
 */
internal class InMemorySessionStorageImpl : SessionStorage {

    private val _sid = AtomicReference<String?>(null)
    private val _paymentInfo = AtomicReference<PaymentInfo?>(null)
    private val _recurrentInfo = AtomicReference<RecurrentInfo?>(null)
    /**
     * Maps and lists start empty, not null, so their getters never return null.
     */
    private val _translations = AtomicReference<Map<String, Any?>>(emptyMap())
    private val _secureLogos = AtomicReference<Map<String, String>>(emptyMap())
    private val _paymentMethods = AtomicReference<List<PaymentMethod>>(emptyList())
    private val _savedAccounts = AtomicReference<List<SavedAccount>>(emptyList())
    private val _payment = AtomicReference<Payment?>(null)
    private val _additionalFields = AtomicReference<List<CustomerFieldValue>>(emptyList())

    /**
     * Fields are reset one by one, so a concurrent reader may see a partly cleared session.
     */
    override fun clear() {
        _sid.store(null)
        _paymentInfo.store(null)
        _recurrentInfo.store(null)
        _translations.store(emptyMap())
        _secureLogos.store(emptyMap())
        _paymentMethods.store(emptyList())
        _savedAccounts.store(emptyList())
        _additionalFields.store(emptyList())
        _payment.store(null)
    }

    /**
     * additionalFields, secureLogos and translations are plain var properties, so any list or map,
     * including an empty one, can be stored directly.
     */
    override var additionalFields: List<CustomerFieldValue>
        get() = _additionalFields.load()
        set(value) = _additionalFields.store(value)

    override val payment: Payment?
        get() = _payment.load()

    /**
     * Setters take non-null values only, so a null comes back solely through clear.
     */
    override fun setPayment(value: Payment) = _payment.store(value)

    override val paymentInfo: PaymentInfo?
        get() = _paymentInfo.load()

    override fun setPaymentInfo(value: PaymentInfo) = _paymentInfo.store(value)

    override val paymentMethods: List<PaymentMethod>
        get() = _paymentMethods.load()

    override fun setPaymentMethods(value: List<PaymentMethod>) = _paymentMethods.store(value)

    override val recurrentInfo: RecurrentInfo?
        get() = _recurrentInfo.load()

    override fun setRecurrentInfo(value: RecurrentInfo) = _recurrentInfo.store(value)

    override val savedAccounts: List<SavedAccount>
        get() = _savedAccounts.load()

    override fun setSavedAccounts(value: List<SavedAccount>) = _savedAccounts.store(value)

    override var secureLogos: Map<String, String>
        get() = _secureLogos.load()
        set(value) = _secureLogos.store(value)

    override val sid: String?
        get() = _sid.load()

    override fun setSid(value: String) = _sid.store(value)

    override var translations: Map<String, Any?>
        get() = _translations.load()
        set(value) = _translations.store(value)
}
