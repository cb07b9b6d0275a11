/*
 * Syncs contacts, exposing a state flow and the selected contact ids.
 */
package app.repository2

import kotlinx.coroutines.flow.StateFlow

interface ContactSyncer {
    fun getStateFlow(): StateFlow<*>
    fun start()
    suspend fun syncContacts()
    fun getSelectedIds(): Set<String>
}
