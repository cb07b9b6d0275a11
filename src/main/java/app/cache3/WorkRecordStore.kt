/*
 * Holds WorkRecords keyed by CardRemoveState in insertion order; a record is created on first
 * request and removed either singly or by its key's workSpecId.
 */
package app.cache3

import app.work.CardRemoveState

class WorkRecordStore {

    val entries = LinkedHashMap<CardRemoveState, WorkRecord>()

    fun removeById(id: CardRemoveState) = entries.remove(id)

    fun removeAllByWorkSpecId(workSpecId: String): List<WorkRecord> {
        val removed = LinkedHashMap<CardRemoveState, WorkRecord>()
        for ((key, value) in entries) {
            if (key.workSpecId == workSpecId) removed[key] = value
        }
        // Keys are removed only after the loop ends, which avoids a
        // ConcurrentModificationException.
        for (key in removed.keys) entries.remove(key)
        return removed.values.toList()
    }

    fun getOrCreate(id: CardRemoveState) = entries.getOrPut(id) { WorkRecord(id) }
}
