/*
 * Carries one fetched chunk of phone subscriptions plus a next page number, which may be null.
 */
package billing.entry

import app.model3.Model

public class SubscriptionPhonesChunkEntry(
    public val items: ArrayList<SubscriptionPhoneEntry>,
    public val nextPage: Int?
) : Model {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionPhonesChunkEntry) return false
        // List equality is element-wise and order-sensitive, so the same phones in a different
        // order make two chunks unequal.
        return items == other.items && nextPage == other.nextPage
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (nextPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SubscriptionPhonesChunkEntry(items=$items, nextPage=$nextPage)"
}
