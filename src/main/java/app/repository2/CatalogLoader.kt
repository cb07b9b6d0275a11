package app.repository2

import qn.r_2

/**
 * getStatusFlow is star-projected, so callers must cast the values it holds.
 */
interface CatalogLoader {
    fun getStatusFlow(): r_2<*>
    suspend fun loadDefaults()
    suspend fun loadItemPage(referenceId: Int)
}
