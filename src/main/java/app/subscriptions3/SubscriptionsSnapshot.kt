/*
 * Holds loaded subscription data and resolves prefixed string keys ("esim:", "number:", "coin:")
 * to matching entries. Each finder checks only its own prefix and returns null for any other key.
 * parseSubscriptionKind reads only the prefix, so it can tell a caller which finder applies.
 */
package app.subscriptions3

import billing.entry.CoinSubscriptionEntry
import billing.entry.SubscriptionBillingEntry
import billing.entry.SubscriptionPhoneEntry
import com.velrato.core.domain.entry.Profile
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi

data class SubscriptionsSnapshot(
    val profiles: List<Profile> = emptyList(),
    val billing: List<SubscriptionBillingEntry>? = null,
    val activePhones: List<SubscriptionPhoneEntry> = emptyList(),
    val expiredPhones: List<SubscriptionPhoneEntry> = emptyList(),
    val coins: List<CoinSubscriptionEntry> = emptyList(),
) {
    /**
     * For example, "esim:42" becomes 42 and matches the first profile whose subscriptionUser id is
     * 42. "esim:abc" fails toIntOrNull and returns null.
     */
    fun findProfileByEsimKey(key: String): Profile? {
        if (!key.startsWith("esim:")) return null
        val transactionId = key.removePrefix("esim:").toIntOrNull() ?: return null
        return profiles.firstOrNull { it.data.subscriptionUser?.id == transactionId }
    }

    fun findPhoneByNumberKey(key: String): SubscriptionPhoneEntry? {
        if (!key.startsWith("number:")) return null
        val number = key.removePrefix("number:")
        // Active phones come before expired ones, so a number present in both resolves to the
        // active entry. Entries with a null subscriptionUserId never match.
        return (activePhones + expiredPhones).firstOrNull { it.subscriptionUserId != null && it.phone == number }
    }

    /**
     * A null id and a null billing list both give null.
     */
    fun findBillingById(subscriptionId: Int?): SubscriptionBillingEntry? =
        subscriptionId?.let { targetId -> billing?.firstOrNull { it.id == targetId } }

    fun findCoinByKey(key: String): CoinSubscriptionEntry? {
        if (!key.startsWith("coin:")) return null
        val coinId = key.removePrefix("coin:")
        // The coin id is compared as a string, with no numeric parsing.
        return coins.firstOrNull { coin -> coin.id == coinId }
    }

    companion object {
        @JvmStatic
        fun parseSubscriptionKind(key: String): SubscriptionKindUi? = when {
            key.startsWith("esim:") -> SubscriptionKindUi.Esim
            key.startsWith("number:") -> SubscriptionKindUi.Number
            key.startsWith("coin:") -> SubscriptionKindUi.Coin
            else -> null
        }
    }
}
