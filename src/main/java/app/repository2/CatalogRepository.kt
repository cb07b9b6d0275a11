package app.repository2

import app.model3.BundleCountry
import app.model3.BundleGlobal
import app.model3.BundleRegion
import app.model3.EsimBundleEntry

interface CatalogRepository {
    fun setItems(key: Int, value: MutableList<EsimBundleEntry>)
    /**
     * The map is a LinkedHashMap, so its keys iterate in insertion order.
     */
    fun getItemMap(): LinkedHashMap<Int, MutableList<EsimBundleEntry>>
    suspend fun loadCatalog()
    suspend fun loadSettings()
    fun getItems(): MutableList<EsimBundleEntry>
    fun getCategories(): MutableList<BundleGlobal>
    fun getBanners(): MutableList<BundleCountry>
    suspend fun searchCatalog(id: String)
    fun getTags(): MutableList<BundleRegion>
    suspend fun getCatalogPage(page: Int)
    suspend fun getItemDetails(id: Int)
    suspend fun refreshCatalog()
    suspend fun filterCatalog(menuItem: String)
}
