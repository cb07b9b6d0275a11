/*
 * Keeps up to maxSize released objects as a stack, so acquire returns the most recently released
 * one, or null when empty; nothing here is synchronized.
 */
package pool

open class BoundedPool<T : Any>(maxSize: Int) : ObjectPool<T> {
    private val items: Array<Any?>
    private var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any?>(maxSize)
    }

    override fun release(instance: T): Boolean {
        // The identity scan makes release linear in pool size and throws IllegalStateException for
        // an object already pooled.
        check(!hasInstance(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // A full pool rejects the object, which stays with the caller.
        return false
    }

    private fun hasInstance(instance: T): Boolean {
        for (i in 0 until size) {
            val existing = items[i]
            if (existing === instance) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance = items[lastIndex] as T
            // Clearing the slot drops the pool's reference to the object handed out.
            items[lastIndex] = null
            size--
            return instance
        }
        return null
    }
}
