package app.data.remote

import app.dto.BundleCountryDto
import app.dto.BundleDto
import app.dto.BundleGlobalDto
import app.dto.BundleRegion
import app.dto.CountryBundlesDto
import app.dto.DiscountedBundleDto
import com.velrato.core_network.data.entity.ApiResult

/** The mobile-data bundles' remote calls (implemented by BundlesRemoteDataSourceImpl). */
interface ProfileRemoteSource {
    suspend fun loadCountries(): List<BundleCountryDto>
    suspend fun loadGlobalBundles(): List<BundleGlobalDto>
    suspend fun getDiscountBundle(code: String): DiscountedBundleDto

    /** Failures come back as ApiResult variants, not as exceptions. */
    suspend fun getBundlesForTopUpProfileId(profileId: Int): ApiResult<List<BundleDto>>
    suspend fun getBundlesForRegion(regionId: Int): List<BundleDto>
    suspend fun loadRegions(): List<BundleRegion>
    suspend fun getBundlesForCountry(countryId: String): CountryBundlesDto
}
