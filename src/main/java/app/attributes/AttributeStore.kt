package app.attributes

interface AttributeStore {
    /**
     * Returns an attribute value by the specified [key] or throws [IllegalStateException] if the key is missing.
     */
    fun <T : Any> get(key: AttributeKey<T>): T = getOrNull(key) ?: error("No instance for key $key")

    /**
     * Values are non-null because T : Any, so a null result always means the key is absent.
     */
    fun <T : Any> getOrNull(key: AttributeKey<T>): T?

    fun <T : Any> getOrPut(key: AttributeKey<T>, block: () -> T): T

    fun <T : Any> put(key: AttributeKey<T>, value: T)

    fun <T : Any> remove(key: AttributeKey<T>)

    operator fun contains(key: AttributeKey<*>): Boolean

    fun getAllKeys(): List<AttributeKey<*>>
}
