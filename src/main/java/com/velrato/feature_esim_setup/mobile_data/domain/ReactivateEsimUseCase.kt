/*
 * Decides whether a saved eSIM profile can be reactivated and, if not, why, offering a replacement
 * plan where one fits. It first asks the top-up lookup for bundles by the profile's id, and any
 * returned bundle means success (null). On an empty list it logs a failure event, loads local or
 * regional plans by the profile's bundle type, picks the nearest plan and maps the situation to
 * one ReactivateEsimError variant.
 */
package com.velrato.feature_esim_setup.mobile_data.domain

import app.analytics2.AttributionValue
import app.model3.EsimBundleEntry
import app.model3.OfferResult
import app.model3.Result2
import app.model3.TimeRange
import app.usecase.BundleByIdUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.EsimBundleType
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.usecase.GetQuavaVoUseCase
import com.velrato.core.domain.usecase.GetQuavaVoUseCase.GetQuavaVoParams
import com.velrato.core.domain.usecase.GetRegionPlansUseCase
import java.io.IOException
import kotlin.math.abs

class ReactivateEsimUseCase(
    private val getBundlesForTopUpUseCase: BundleByIdUseCase,
    private val getQuavaVoUseCase: GetQuavaVoUseCase,
    private val getRegionPlansUseCase: GetRegionPlansUseCase,
    private val analyticsManager: AnalyticsManager
) {
    /**
     * Returned by reactivateEsim when reactivation cannot proceed; a null result means no error.
     */
    sealed class ReactivateEsimError {
        data object OfferNotAvailable: ReactivateEsimError()
        data class OfferPriceChanged(val offer: EsimBundleEntry): ReactivateEsimError()
        data class OfferNotAvailableOnTheSim(val offer: EsimBundleEntry): ReactivateEsimError()
        data class ProviderNotAvailable(val offer: EsimBundleEntry): ReactivateEsimError()
    }

    /**
     * Why the top-up list came back empty; a null value alongside an empty list means the lookup
     * succeeded but held no eSIM bundles.
     */
    sealed class BundleLoadResult {
        data class Error(val throwable: Throwable?) : BundleLoadResult()
        data object OfferNotAvailableOnTheSim : BundleLoadResult()
    }

    suspend fun reactivateEsim(profile: Profile): ReactivateEsimError? {
        val (offers, error) = loadTopUpBundles(profile)
        if (offers.isEmpty()) {
            val errorText = when(error) {
                // The else branch covers a null reason, i.e. a successful lookup whose bundles
                // were all filtered out.
                BundleLoadResult.OfferNotAvailableOnTheSim -> "Your Current Package Is No Longer Available On This SIM"
                is BundleLoadResult.Error -> error.throwable?.localizedMessage ?: "Unknown error"
                else -> "Empty offers"
            }
            analyticsManager.logEvent(
                "reactivate_plan_failed",
                mapOf("error" to AttributionValue.StringValue(errorText))
            )

            val params: Result2<List<EsimBundleEntry>> = when(profile.bundleType) {
                EsimBundleType.Local -> getQuavaVoUseCase(GetQuavaVoParams(profile.data.isoName2, profile.data.regionId))
                EsimBundleType.Regional -> getRegionPlansUseCase(profile.data.regionId)
                // Global profiles return null without a replacement lookup, the same result as
                // success.
                EsimBundleType.Global -> return null
            }

            // A failed plan lookup, or no usable candidate, both end as OfferNotAvailable.
            val offer = (if (params is Result2.Success) findClosestOffer(profile, params.value) else null)
                ?: return ReactivateEsimError.OfferNotAvailable
            // An unavailable provider is reported before any SIM or price check.
            if(profile.isProviderUnavailable) {
                return ReactivateEsimError.ProviderNotAvailable(offer = offer)
            } else {
                val sameProfile = matchesProfile(profile, bundle = offer)
                when {
                    sameProfile -> {
                        // Only a closest offer of the profile's own type and country or region
                        // gets a specific reason: SIM unavailability wins over a price change, and
                        // an unchanged price falls back to OfferNotAvailable.
                        return if(error == BundleLoadResult.OfferNotAvailableOnTheSim)
                            ReactivateEsimError.OfferNotAvailableOnTheSim(offer)
                        else if(offer.price != profile.data.price)
                            ReactivateEsimError.OfferPriceChanged(offer)
                        else ReactivateEsimError.OfferNotAvailable
                    }
                    else -> return ReactivateEsimError.OfferNotAvailable
                }
            }
        } else {
            return null
        }
    }

    private fun matchesProfile(profile: Profile, bundle: EsimBundleEntry): Boolean {
        return when(bundle.resolveBundleType()) {
            // Country codes are compared ignoring case, so "fr" matches "FR".
            EsimBundleType.Local -> profile.bundleType == EsimBundleType.Local && profile.data.isoName2.equals(bundle.isoName2, ignoreCase = true)
            EsimBundleType.Regional -> profile.bundleType == EsimBundleType.Regional && profile.data.regionId == bundle.regionId
            EsimBundleType.Global -> profile.bundleType == EsimBundleType.Global
        }
    }

    private fun findClosestOffer(profile: Profile, offers: List<EsimBundleEntry>): EsimBundleEntry? {
        // Offers with zero or negative duration are dropped; matching offers are preferred, but if
        // none match, every remaining offer stays a candidate.
        val candidates = offers.filter { it.duration > 0 }.run {
            filter { matchesProfile(profile, it) }.ifEmpty { this }
        }
        // A profile that is not a TimeRange yields no offer at all.
        val timeRangeProfile = profile as? TimeRange ?: return null
        // Picks the offer with the smallest combined duration and data difference
        var closest: EsimBundleEntry? = null
        var minDistance = Int.MAX_VALUE
        for (offer in candidates) {
            // Example: profile duration 30 and end 5 against offer duration 28 and data 3 gives 2
            // + 2 = 4; with strict less-than, the first offer wins a tie.
            val distance = abs(profile.data.duration - offer.duration) + abs(timeRangeProfile.end.toInt() - offer.dataAmount)
            if (distance < minDistance) {
                closest = offer
                minDistance = distance
            }
        }
        return closest
    }

    private suspend fun loadTopUpBundles(profile: Profile): Pair<List<EsimBundleEntry>, BundleLoadResult?> {
        // Only ResultSuccess can give a non-empty list, and it keeps just EsimBundleEntry items; a
        // network error carries "No internet", which becomes the logged error text.
        return when (val result = getBundlesForTopUpUseCase.execute(profile.data.id)) {
            is OfferResult.ResultSuccess -> Pair(result.bundles.filterIsInstance<EsimBundleEntry>(), null)
            is OfferResult.OfferNotAvailableOnTheSim -> Pair(emptyList(), BundleLoadResult.OfferNotAvailableOnTheSim)
            is OfferResult.ResultError -> Pair(emptyList(), BundleLoadResult.Error(null))
            is OfferResult.ResultNetworkError -> Pair(emptyList(), BundleLoadResult.Error(IOException("No internet")))
        }
    }
}
