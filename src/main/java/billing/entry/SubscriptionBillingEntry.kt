/*
 * Holds billing data for one subscription: a numeric id, a price in cents, a currency code and an
 * optional card, with value equality over all four fields.
 */
package billing.entry

import app.model3.Model

public class SubscriptionBillingEntry(public val id: Int, public val priceCents: Long?, public val currency: String, public val card: PaymentCardEntry?) : Model {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionBillingEntry) return false
        return id == other.id && priceCents == other.priceCents && currency == other.currency && card == other.card
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null price contributes 0, the same as a price of 0 cents, yet equals still tells the
        // two apart.
        result = 31 * result + (priceCents?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + (card?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SubscriptionBillingEntry(id=$id, priceCents=$priceCents, currency=$currency, card=$card)"
}
