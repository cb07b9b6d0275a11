/*
 * Keeps a map in a volatile field and answers each lookup from whichever map the field holds when
 * the call reads it; absent keys give null.
 */
package app.cache2

import app.core.CacheKey
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicMapHolder<K, V> {

    companion object {
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            AtomicMapHolder::class.java,
            Any::class.java,
            "current"
        )

    }

    @Volatile
    private var current: Any = emptyMap<K, V>()

    fun lookup(key: CacheKey): Any? {
        return (current as Map<*, *>)[key]
    }


}
