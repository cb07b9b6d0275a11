package app.repository2

import qn.r_2

/**
 * getStateFlow is star-projected, so callers must cast the values it holds.
 */
interface ContactSyncer {
    fun getStateFlow(): r_2<*>
    fun start()
    suspend fun syncContacts()
    fun getSelectedIds(): Set<String>
}
