/*
 * Declares storage operations keyed by integer ids; the suspend methods return Any?, so callers
 * must cast their results.
 */
package app.storage2

interface ItemStore {

    fun hasItem(subscriptionUserId: Int): Boolean

    fun removeItem(subscriptionUserId: Int)

    suspend fun loadItem(subscriptionUserId: Int): Any?

    suspend fun saveItem(id: Int): Any?

    suspend fun clearItems(): Any?

    suspend fun countItems(id: Int): Any?

    suspend fun syncItems(): Any?

    suspend fun updateItem(page: Int, pageSize: Int, expired: Boolean): Any?
}
