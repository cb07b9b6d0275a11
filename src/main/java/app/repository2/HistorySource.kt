/*
 * Exposes in-app entries: a SharedFlow that signals changes, the current list, and suspending
 * refresh and SKU lookup.
 */
package app.repository2

import app.model3.InAppEntry
import kotlinx.coroutines.flow.SharedFlow

interface HistorySource {
    fun getHistory(): SharedFlow<Unit>
    fun getHistoryItems(): List<InAppEntry>
    suspend fun refresh()
    suspend fun ensureProducts(skus: ArrayList<String>): List<InAppEntry>
}
