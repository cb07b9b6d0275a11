package app.repository2

import kotlinx.coroutines.flow.StateFlow

/**
 * getStatusFlow is star-projected, so callers must cast the values it holds.
 */
interface CatalogLoader {
    fun getStatusFlow(): StateFlow<*>
    suspend fun loadDefaults()
    suspend fun loadItemPage(referenceId: Int)
}
