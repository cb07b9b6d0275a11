package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why a plan cannot be reactivated as it was; all but OfferNotAvailable carry the offered bundle. */
sealed interface ReactivateReasonArgs : Parcelable {

    @Parcelize
    data object OfferNotAvailable : ReactivateReasonArgs

    @Parcelize
    data class OfferNotAvailableOnTheSim(val esimBundle: EsimBundleArgs) : ReactivateReasonArgs

    @Parcelize
    data class OfferPriceChanged(val esimBundle: EsimBundleArgs) : ReactivateReasonArgs

    @Parcelize
    data class ProviderNotAvailable(val esimBundle: EsimBundleArgs) : ReactivateReasonArgs
}
