package app.repository2

import app.model3.BundleCountry
import app.model3.BundleGlobal
import app.model3.BundleRegion
import app.model3.CountryBundles
import app.model3.DiscountedBundle
import app.model3.EsimBundleEntry
import app.model3.OfferResult
import app.model3.Result2

/**
 * The mobile-data catalog (BundlesRepositoryImpl): the loads, and the lists cached by the last successful ones.
 */
interface CatalogRepository {
    suspend fun loadCountries(): Result2<List<BundleCountry>>
    suspend fun loadGlobalBundles(): Result2<List<BundleGlobal>>
    suspend fun getDiscountBundle(code: String): Result2<DiscountedBundle>
    suspend fun getBundlesForTopUpProfileId(id: Int): OfferResult
    suspend fun getBundlesForRegion(id: Int): Result2<List<EsimBundleEntry>>
    suspend fun loadRegions(): Result2<List<BundleRegion>>
    suspend fun getBundlesForCountry(countryCode: String): Result2<CountryBundles>

    /** Key 5000 holds the plain bundle list; every other key is a region's list. */
    fun setItems(regionId: Int, list: List<EsimBundleEntry>)
    /**
     * The map is a LinkedHashMap, so its keys iterate in insertion order.
     */
    fun getItemMap(): LinkedHashMap<Int, List<EsimBundleEntry>>
    fun getItems(): List<EsimBundleEntry>
    fun getCategories(): List<BundleGlobal>
    fun getBanners(): List<BundleCountry>
    fun getTags(): List<BundleRegion>
}
