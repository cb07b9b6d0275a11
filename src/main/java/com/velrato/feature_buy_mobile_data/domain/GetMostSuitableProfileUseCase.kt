/*
 * Turns a chosen AvailableProfile into a concrete purchasable option by matching it against stored
 * plan data, running on the IO dispatcher and returning an OperationResult. Global coverage picks
 * the closest-priced stored bundle. Local coverage looks up a stored country by code. Regional
 * coverage builds a region object straight from the profile without any lookup. Any missing match
 * or repository failure comes back as an error result instead of a thrown exception.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.feature_buy_mobile_data.data.AvailableProfile
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_plans.domain.BundleCountriesRepository
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.BundleRegion
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_plans.domain.BundlesRepository
import com.velrato.rep_plans.domain.EsimBundle
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMostSuitableProfileUseCase @Inject constructor(
    private val bundlesNetworkService: BundlesNetworkService,
    private val bundlesRepository: BundlesRepository,
    private val plansCountriesRepository: BundleCountriesRepository
) {
    sealed class SuitableProfile {
        class Worldwide(val bundle: EsimBundle) : SuitableProfile()
        class Regional(val bundle: BundleRegion) : SuitableProfile()
        class Local(val bundle: BundleCountry, val days: Int) : SuitableProfile()
    }

    private fun findMostSuitableBundle(
        bundles: List<EsimBundle>,
        suit: AvailableProfile
    ): EsimBundle? {
        // Keeps only bundles priced in the profile's currency. For global coverage any such bundle
        // qualifies; otherwise the data amount and the duration must both match exactly.
        val withSameDaysAndMb = bundles.filter {
            if (suit.priceCurrency == it.currency) {
                suit.coverage is AvailableProfile.Coverage.Global || (suit.megabytes == it.dataAmount && suit.days == it.duration)
            } else {
                false
            }
        }
        // Picks the bundle whose price is nearest the profile's price. For example, with a profile
        // price of 10 and candidates priced 8 and 13, the 8 wins (distance 2 against 3). Ties go
        // to the earlier bundle in list order, and an empty candidate list gives null.
        return withSameDaysAndMb.minByOrNull { item -> abs(item.price - suit.price) }
    }

    suspend fun getProfileFor(profile: AvailableProfile): OperationResult<SuitableProfile> {
        return withContext(Dispatchers.IO) {
            try {
                val result = when (val coverage = profile.coverage) {
                    is AvailableProfile.Coverage.Global -> {
                        val bundles = bundlesRepository.getBundles()
                        findMostSuitableBundle(bundles, profile)?.let {
                            SuitableProfile.Worldwide(it)
                        }
                    }
                    is AvailableProfile.Coverage.Local -> {
                        val localCountry = plansCountriesRepository.getCountries().find { country ->
                            country.code.equals(coverage.local.countryCode, ignoreCase = true)
                        }
                        // This is null when no stored country code matches, ignoring case. The
                        // second value passed is the profile's megabytes, or -1 when that is null.
                        localCountry?.let { SuitableProfile.Local(localCountry, profile.megabytes ?: -1) }
                    }
                    is AvailableProfile.Coverage.Regional -> {
                        // This branch never yields null. The region takes the profile's id, name
                        // and price, with an empty code, not worldwide and a countries count of
                        // zero.
                        SuitableProfile.Regional(
                            BundleRegion(
                            id = coverage.regional.id,
                            name = coverage.regional.name,
                                code = "",
                                worldwide = false,
                                minPrice = profile.price,
                                countriesCount = 0
                        ))
                    }
                }
                // A null from the global or local branch is thrown here, so the catch below turns
                // it into an error result just like repository failures.
                if (result == null) {
                    throw Exception("Can't get suitable plan")
                }
                OperationResult.ResultSuccess(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                OperationResult.fromException(ex)
            }
        }
    }
}
