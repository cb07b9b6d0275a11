/*
 * Defines the navigation destinations for the mobile data screens as a closed set of parcelable
 * data classes. Each destination carries its screen arguments plus the requestKey it overrides
 * from Route. Through @Parcelize, each can be written to a Parcel and stored in a Bundle. Some
 * destinations give requestKey a fixed default, and the rest make the caller supply it.
 */
package com.velrato.core.navigation

import android.os.Parcel
import android.os.Parcelable
import com.velrato.core.navigation.args.BundleDiscountArgs
import com.velrato.core.navigation.args.CrossSellArgs
import com.velrato.core.navigation.args.EsimBundleArgs
import com.velrato.core.navigation.args.PriceComparisonArgs
import com.velrato.core.navigation.args.ProfileArgs
import com.velrato.core.navigation.args.ProfileUpdateArgs
import com.velrato.core.navigation.args.ReactivateReasonArgs
import com.velrato.core.navigation.args.SourceArgs
import kotlinx.parcelize.Parcelize

/**
 * Because the interface is sealed, every MobileDataRoute is one of the classes nested here, so a
 * when over it can list all cases without an else branch.
 */
sealed interface MobileDataRoute : Route {
    /**
     * Main has no arguments besides requestKey, so any two instances with the same key are equal.
     */
    @Parcelize
    data class Main(override val requestKey: String = "mobile_data_main") : MobileDataRoute, Parcelable

    @Parcelize
    data class PlanTypeSelect(
        val startWithRegional: Boolean = false,
        override val requestKey: String = "mobile_data_plan_type_select"
    ) : MobileDataRoute, Parcelable

    /**
     * Both regionName and regionId must be passed, while crossSell may stay null.
     */
    @Parcelize
    data class RegionPlans(
        val regionName: String,
        val regionId: Int,
        val crossSell: CrossSellArgs? = null,
        override val requestKey: String = "mobile_data_region_plans"
    ) : MobileDataRoute, Parcelable

    @Parcelize
    data class QuavaVo(
        val countryId: Int,
        val countryCode: String,
        val countryName: String,
        val dataMb: Int = -1,
        override val requestKey: String = "mobile_data_country_plans"
    ) : MobileDataRoute, Parcelable

    /**
     * PriceComparison has no default requestKey, and neither do MdPaywall, IxviNix or the
     * two pickers, so every caller must pass one.
     */
    @Parcelize
    data class PriceComparison(
        val args: PriceComparisonArgs,
        val plan: EsimBundleArgs,
        override val requestKey: String
    ) : MobileDataRoute, Parcelable

    /**
     * Only profileSource is required, and every other argument has a default, so callers name just
     * the ones they set.
     */
    @Parcelize
    data class PlanDetails(
        val profileSource: SourceArgs,
        val simBundle: EsimBundleArgs? = null,
        val profileUpdate: ProfileUpdateArgs? = null,
        val bundleDiscount: BundleDiscountArgs? = null,
        val openCheckout: Boolean = false,
        val crossSell: CrossSellArgs? = null,
        override val requestKey: String = "mobile_data_plan_details",
        val fromPriceComparison: Boolean = false,
        val reportCrossSellClick: Boolean = false
    ) : MobileDataRoute, Parcelable

    @Parcelize
    data class MdPaywall(val esimPlan: EsimBundleArgs, override val requestKey: String) : MobileDataRoute, Parcelable

    @Parcelize
    data class IxviNix(
        val userProfile: ProfileArgs,
        val reactivateReason: ReactivateReasonArgs,
        override val requestKey: String
    ) : MobileDataRoute, Parcelable

    /**
     * Nothing here checks that selectedValue appears in allValues.
     */
    @Parcelize
    data class DaysPicker(
        val selectedValue: Int,
        val allValues: List<Int>,
        override val requestKey: String
    ) : MobileDataRoute, Parcelable

    @Parcelize
    data class PrineVik(
        val selectedValue: Int,
        val allValues: ArrayList<Int>,
        override val requestKey: String,
    ) : MobileDataRoute, Parcelable
}
