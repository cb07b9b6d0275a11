/*
 * Describes a payment card by its last four digits, brand and expiring-soon flag, and compares
 * cards by value across all three fields.
 */
package billing.entry

import app.model3.Model
import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry

public class PaymentCardEntry(public val last4: String, public val brand: CardBrandEntry, public val isExpiringSoon: Boolean) : Model {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCardEntry) return false
        return last4 == other.last4 && brand == other.brand && isExpiringSoon == other.isExpiringSoon
    }

    /**
     * Hashes exactly the three fields equals compares, so the two stay in step; entries that hold
     * a card fold this value into their own hash.
     */
    override fun hashCode(): Int {
        var result = last4.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + isExpiringSoon.hashCode()
        return result
    }

    override fun toString(): String = "PaymentCardEntry(last4=$last4, brand=$brand, isExpiringSoon=$isExpiringSoon)"
}
