/*
 * Models the payment methods shown in a list as a sealed base with four variants: Aps, new card,
 * Google Pay and saved card. Each variant exposes a code, a title, an optional logo and the domain
 * PaymentMethod. Display texts, customer fields, the enabled flag and the per-variant flags are
 * set on the instance, not passed to the constructor. As a result, they play no part in the
 * data-class equality or the string form.
 */
package payment.method

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount

/**
 * UI models for payment methods.
 */

/** Base payment method */
sealed class PaymentMethodModel {
    abstract val code: String
    abstract val title: String
    abstract val logoUrl: String?
    abstract val paymentMethod: PaymentMethod
    /**
     * These texts start null in every variant except the saved card, which fills helperText and
     * secondaryText from its saved account.
     */
    abstract var helperText: String?
    abstract var secondaryText: String?
    abstract var subtitle: String?

    var customerFields: List<CustomerFieldValue> = emptyList()
    /**
     * It starts false, and no code in these classes sets it to true.
     */
    var isEnabled: Boolean = false

    abstract fun setExpanded(expanded: Boolean)
    abstract fun setPrimary(primary: Boolean)
    abstract fun setVisible(visible: Boolean)

    /**
     * In the hash, 961 (31 squared) steps past the null logo, which hashes to 0. For example,
     * index 0 with a title hashing to 1 gives 961, and then the method hash is added.
     */
    data class UIApsPaymentMethod(
        val index: Int,
        override val title: String,
        override val paymentMethod: PaymentMethod
    ) : PaymentMethodModel() {
        override val code: String = paymentMethod.code
        override val logoUrl: String? = null
        override var helperText: String? = null
        override var secondaryText: String? = null
        override var subtitle: String? = null
        override fun setExpanded(expanded: Boolean) {}
        override fun setPrimary(primary: Boolean) {}
        override fun setVisible(visible: Boolean) {}

        // The always-null logo still takes a slot in the hash and the string form
        override fun hashCode(): Int =
            (index.hashCode() * 31 + title.hashCode()) * 961 + paymentMethod.hashCode()

        override fun toString(): String =
            "UIApsPaymentMethod(index=$index, title=$title, logoUrl=null, paymentMethod=$paymentMethod)"
    }

    data class UICardPayPaymentMethod(
        val index: Int,
        override val title: String,
        override val logoUrl: String?,
        override val paymentMethod: PaymentMethod
    ) : PaymentMethodModel() {
        override val code: String = paymentMethod.code
        override var helperText: String? = null
        override var secondaryText: String? = null
        override var subtitle: String? = null
        /**
         * These fields sit outside the constructor. Two new-card models with the same index,
         * title, logo and method are therefore equal even when cardNumber or saveCard differ.
         */
        var cardNumber: String = ""
        var saveCard: Boolean = false
        var autoFill: Boolean = false
        private var primary: Boolean = false
        private var expanded: Boolean = false
        private var visible: Boolean = false
        override fun setExpanded(expanded: Boolean) { this.expanded = expanded }
        override fun setPrimary(primary: Boolean) { this.primary = primary }
        override fun setVisible(visible: Boolean) { this.visible = visible }
    }

    /**
     * It takes no index, so its equality rests on title, logo and method alone.
     */
    data class UIGooglePayPaymentMethod(
        override val title: String,
        override val logoUrl: String?,
        override val paymentMethod: PaymentMethod
    ) : PaymentMethodModel() {
        override val code: String = paymentMethod.code
        override var helperText: String? = null
        override var secondaryText: String? = null
        override var subtitle: String? = null
        override fun setExpanded(expanded: Boolean) {}
        override fun setPrimary(primary: Boolean) {}
        override fun setVisible(visible: Boolean) {}

        // Google Pay always sits at index 0
        override fun toString(): String =
            "UIGooglePayPaymentMethod(index=0, title=$title, logoUrl=$logoUrl, paymentMethod=$paymentMethod)"
    }

    data class UISavedCardPayPaymentMethod(
        val index: Int,
        override val title: String,
        override val paymentMethod: PaymentMethod,
        val savedAccount: SavedAccount
    ) : PaymentMethodModel() {
        /**
         * The code is the saved account id as text (id 42 gives "42"), not the method code. This
         * keeps saved cards that share one method distinct.
         */
        override val code: String = savedAccount.id.toString()
        override val logoUrl: String? = null
        override var subtitle: String? = null
        override var helperText: String?
        override var secondaryText: String? = savedAccount.number
        val accountId: Long = savedAccount.id
        private var primary: Boolean = false

        /**
         * Sets helperText to the expiry's string value, or to null when cardExpiry is null.
         */
        init {
            helperText = savedAccount.cardExpiry?.stringValue
        }
        override fun setExpanded(expanded: Boolean) {}
        /**
         * A saved card stores only the primary flag and drops the expanded and visible flags.
         */
        override fun setPrimary(primary: Boolean) { this.primary = primary }
        override fun setVisible(visible: Boolean) {}

        // The always-null logo still takes a slot in the hash and the string form
        override fun hashCode(): Int =
            ((index.hashCode() * 31 + title.hashCode()) * 961 + paymentMethod.hashCode()) * 31 + savedAccount.hashCode()

        override fun toString(): String =
            "UISavedCardPayPaymentMethod(index=$index, title=$title, logoUrl=null, paymentMethod=$paymentMethod, savedAccount=$savedAccount)"
    }
}
