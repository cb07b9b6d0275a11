package app.storage2

/**
 * Items are keyed by Int, and suspend operations return untyped results.
 */
interface ItemStore {

    fun hasItem(x: Int): Boolean

    fun removeItem(x: Int)

    suspend fun loadItem(x: Int): Any?

    suspend fun saveItem(x: Int): Any?

    suspend fun clearItems(): Any?

    suspend fun countItems(x: Int): Any?

    suspend fun syncItems(): Any?

    suspend fun updateItem(x: Int, y: Int, z: Boolean): Any?
}
