package local

import app.dto.PlayProductDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * The in-memory ProductCacheContract: it lives as long as the process (one per app), so the store is asked
 * again after a restart.
 */
class ProductCache : ProductCacheContract {

    private val subscriptionIds = MutableStateFlow<List<String>>(emptyList())
    private val products = ConcurrentHashMap<String, PlayProductDto>()

    @Volatile
    private var lastLaunchedSub = false

    @Volatile
    private var purchaseToken: String? = null

    override fun saveSubscriptionIds(ids: List<String>) {
        subscriptionIds.value = ids.toList()
    }

    override fun productsState(): StateFlow<List<String>> = subscriptionIds.asStateFlow()

    // A product returned again replaces the stored one; products not in the list are kept.
    override fun saveProducts(products: List<PlayProductDto>) {
        products.forEach { this.products[it.id] = it }
    }

    override fun findProduct(productId: String): PlayProductDto? = products[productId]

    override fun markLaunched(isSub: Boolean) {
        lastLaunchedSub = isSub
    }

    override fun isSubscriptionActive(): Boolean = lastLaunchedSub

    override fun markConsumed(purchaseToken: String) {
        this.purchaseToken = purchaseToken
    }

    override fun getPurchaseToken(): String? = purchaseToken
}
