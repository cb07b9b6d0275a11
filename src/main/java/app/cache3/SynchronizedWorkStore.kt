/*
 * Wraps a WorkRecordStore so that each lookup, removal and creation runs while holding one shared
 * lock object, which serializes callers on different threads.
 */
package app.cache3

import app.work.CardRemoveState

class SynchronizedWorkStore(val delegate: WorkRecordStore) {

    val lock = Any()

    fun contains(id: CardRemoveState) = synchronized(lock) { id in delegate.entries }

    fun remove(id: CardRemoveState) = synchronized(lock) { delegate.removeById(id) }

    fun removeAllByWorkSpecId(workSpecId: String) = synchronized(lock) {
        delegate.removeAllByWorkSpecId(workSpecId)
    }

    fun getOrCreate(id: CardRemoveState) = synchronized(lock) { delegate.getOrCreate(id) }
}
