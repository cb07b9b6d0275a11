/*
 * Sealed set of reactivation reasons, made Parcelable by @Parcelize so one can be placed in a
 * Bundle; every case but OfferNotAvailable carries an EsimBundle.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.data

import android.os.Parcelable
import com.velrato.rep_plans.domain.EsimBundle
import kotlinx.parcelize.Parcelize

sealed class ReactivateReason : Parcelable {
    @Parcelize
    data object OfferNotAvailable : ReactivateReason()

    @Parcelize
    data class OfferNotAvailableOnTheSim(val esimBundle: EsimBundle) : ReactivateReason()

    @Parcelize
    data class ProviderNotAvailable(val esimBundle: EsimBundle) : ReactivateReason()

    @Parcelize
    data class OfferPriceChanged(val esimBundle: EsimBundle) : ReactivateReason()
}
