package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A cross-sell offer visit: the country screen it was shown on, the recommended package, the plan
 * comparison when the recommendation matched a plan, and the entry point the user took
 * (null until one is taken). Its fields are sent as the cross-sell analytics parameters.
 */
@Parcelize
data class CrossSellArgs(
    val originCountry: String,
    val countryScreenVisitId: String,
    val packageId: Int,
    val packageType: String,
    val comparison: ComparisonArgs?,
    val entryPoint: CrossSellEntryPointArgs?,
) : Parcelable {

    /** The compared plans: the country plan and the matching package plan, priced in currency. */
    @Parcelize
    data class ComparisonArgs(
        val result: String,
        val countryPlanId: Int,
        val matchedPackagePlanId: Int,
        val currency: String,
        val delta: Double,
    ) : Parcelable
}
