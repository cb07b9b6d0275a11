/*
 * Describes one phone-number subscription: the number, country code, purchase and expiry times,
 * expiry and auto-renew flags, price and an optional user id. Instances compare by value over all
 * eight fields. The page and chunk entries compare their item lists through this equals.
 */
package billing.entry

import app.model3.Model

public class SubscriptionPhoneEntry(public val phone: String, public val countryCode: String, public val purchasedAtMs: Long?, public val expiredAtMs: Long?, public val isExpired: Boolean, public val autoRenew: Boolean, public val price: Double, public val subscriptionUserId: Int?) : Model {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionPhoneEntry) return false
        return phone == other.phone &&
                countryCode == other.countryCode &&
                purchasedAtMs == other.purchasedAtMs &&
                expiredAtMs == other.expiredAtMs &&
                isExpired == other.isExpired &&
                autoRenew == other.autoRenew &&
                java.lang.Double.compare(price, other.price) == 0 &&
                subscriptionUserId == other.subscriptionUserId
    }

    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + (purchasedAtMs?.hashCode() ?: 0)
        result = 31 * result + (expiredAtMs?.hashCode() ?: 0)
        result = 31 * result + isExpired.hashCode()
        result = 31 * result + autoRenew.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (subscriptionUserId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SubscriptionPhoneEntry(phone=$phone, countryCode=$countryCode, purchasedAtMs=$purchasedAtMs, expiredAtMs=$expiredAtMs, isExpired=$isExpired, autoRenew=$autoRenew, price=$price, subscriptionUserId=$subscriptionUserId)"
}
