/*
 * Converts domain objects into the argument types that other feature screens expect, for use by
 * the mobile-data navigator. The JvmName annotation fixes the class name that Java callers see for
 * these top-level functions.
 */
@file:JvmName("MobileDataMainNavigatorImplKt")

package com.velrato.navigation

import com.velrato.feature_buy_mobile_data.reactivate_plan.data.ReactivateReason
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.core.navigation.args.SupportedCountryArgs
import com.velrato.feature_supported_countries.data.SupportedCountry
import com.velrato.rep_plans.domain.EsimBundle
import app.model3.EsimBundleEntry

fun EsimBundle.BundleCountryShort.toSupportedCountry(): SupportedCountry {
    // A null totalCost becomes 0.0, so every supported-country entry has a numeric cost.
    return SupportedCountry(id, country, code, totalCost?:0.0)
}

// The same country as the supported-countries route carries it (SupportedCountriesDialog reads SupportedCountryArgs).
fun EsimBundle.BundleCountryShort.toSupportedCountryArgs(): SupportedCountryArgs =
    SupportedCountryArgs(id, country, code, totalCost ?: 0.0)

fun ReactivateEsimUseCase.ReactivateEsimError.toReactivateReason(): ReactivateReason {
    // The when is the returned expression and has no else branch, so it must cover every
    // ReactivateEsimError subtype or the code will not compile.
    return when(this) {
        is ReactivateEsimUseCase.ReactivateEsimError.OfferNotAvailable -> ReactivateReason.OfferNotAvailable
        is ReactivateEsimUseCase.ReactivateEsimError.OfferNotAvailableOnTheSim -> ReactivateReason.OfferNotAvailableOnTheSim(this.offer.toEsimBundle())
        is ReactivateEsimUseCase.ReactivateEsimError.OfferPriceChanged -> ReactivateReason.OfferPriceChanged(this.offer.toEsimBundle())
        is ReactivateEsimUseCase.ReactivateEsimError.ProviderNotAvailable -> ReactivateReason.ProviderNotAvailable(this.offer.toEsimBundle())
    }
}

// ReactivateReason travels in the reactivation screen's arguments, so it holds rep_plans' EsimBundle, the Parcelable
// form of the use case's EsimBundleEntry (the same fields; the entry's unlimited/renewable flags are not carried).
private fun EsimBundleEntry.toEsimBundle() = EsimBundle(
    providerType, paymentCode, groupId, name, isoName2, isWorldwide, price, dataAmount, duration, regionId, image,
    ArrayList(countries.map { EsimBundle.BundleCountryShort(it.id, it.country, it.code, it.tcPrice, it.currency) }),
    currency, extraCountryCode
)
