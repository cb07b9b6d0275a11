package local

import app.dto.PlayProductDto
import kotlinx.coroutines.flow.StateFlow

/**
 * What the app keeps locally about Play products between the store's replies: the subscription ids of the
 * in-app catalogue, the product details last returned by the store, the last launched purchase's kind and the
 * last handled purchase token (the old token of a subscription replacement).
 */
interface ProductCacheContract {
    fun saveSubscriptionIds(ids: List<String>)

    /** The saved subscription ids; a new list is emitted on every save. */
    fun productsState(): StateFlow<List<String>>

    fun saveProducts(products: List<PlayProductDto>)

    fun findProduct(productId: String): PlayProductDto?

    /** Records that a purchase flow was launched, and whether for a subscription. */
    fun markLaunched(isSub: Boolean)

    /** Whether the last launched purchase was a subscription. */
    fun isSubscriptionActive(): Boolean

    /** Records the token of a handled purchase. */
    fun markConsumed(purchaseToken: String)

    /** The last recorded purchase token, or null when none was recorded. */
    fun getPurchaseToken(): String?
}
