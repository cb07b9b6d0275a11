/*
 * Carries one numbered page of phone subscriptions together with a hasMore flag, compared by
 * value.
 */
package billing.entry

import app.model3.Model

public class SubscriptionPhonesPageEntry(
    val page: Int,
    val items: ArrayList<SubscriptionPhoneEntry>,
    val hasMore: Boolean
) : Model {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionPhonesPageEntry) return false
        return items == other.items && page == other.page && hasMore == other.hasMore
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // The Int page is added as it is, since an Int's hash is its own value; for example, page
        // 3 adds 3 after the multiply.
        result = 31 * result + page
        result = 31 * result + hasMore.hashCode()
        return result
    }

    override fun toString(): String =
        "SubscriptionPhonesPageEntry(items=$items, page=$page, hasMore=$hasMore)"
}
