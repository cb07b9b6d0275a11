/*
 * Holds one coin subscription as a read-only value with hand-written equality: two entries match
 * only when all nine constructor fields match, and the hash mixes those same fields plus a fixed
 * currency term. The source field decides whether the subscription counts as Google Play. The card
 * field is compared and hashed through PaymentCardEntry's own equals and hashCode.
 */
package billing.entry

import app.model3.Model

public class CoinSubscriptionEntry(
    public val id: String,
    public val source: PurchaseSource2,
    public val coinsAmount: Int?,
    public val price: Double?,
    public val isActive: Boolean,
    public val isExpiringSoon: Boolean,
    public val startedAtMs: Long?,
    public val nextBillingAtMs: Long?,
    public val card: PaymentCardEntry?
) : Model {
    public val isGooglePlay: Boolean
        get() {
            val s = source
            if (s is PurchaseSource2.GooglePlay) return true
            // A GooglePlay source returns true above; an Api source is true only when its provider
            // equals "google" ignoring case, so "Google" and "GOOGLE" also count, and any other
            // provider gives false.
            return (s as? PurchaseSource2.Api)?.provider.equals("google", ignoreCase = true)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoinSubscriptionEntry) return false
        return id == other.id && source == other.source && coinsAmount == other.coinsAmount && price == other.price && isActive == other.isActive && isExpiringSoon == other.isExpiringSoon && startedAtMs == other.startedAtMs && nextBillingAtMs == other.nextBillingAtMs && card == other.card
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 in Int arithmetic, which wraps silently on overflow, and a
        // null field adds 0.
        var result = id.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (coinsAmount?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        // the currency is always USD
        result = 31 * result + "USD".hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isExpiringSoon.hashCode()
        result = 31 * result + (startedAtMs?.hashCode() ?: 0)
        result = 31 * result + (nextBillingAtMs?.hashCode() ?: 0)
        result = 31 * result + (card?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CoinSubscriptionEntry(id=$id, source=$source, coinsAmount=$coinsAmount, price=$price, currency=USD, isActive=$isActive, isExpiringSoon=$isExpiringSoon, startedAtMs=$startedAtMs, nextBillingAtMs=$nextBillingAtMs, card=$card)"
}
