package app.repository2

import app.flow.SharedStream
import app.model3.InAppEntry
import java.io.Serializable

interface HistorySource {
    val history: SharedStream

    val historyItems: List<InAppEntry>
    suspend fun loadAll(): Result<Boolean?>
    /**
     * May return null instead of a Serializable, so callers must allow for both.
     */
    suspend fun saveItems(context: ArrayList<*>): Serializable?
}
