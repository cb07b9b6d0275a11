/*
 * Actions handled by RegionPlansViewModel; plan and coverage clicks carry an id matched against
 * each plan's paymentCode, while OnArgsReceived carries the navigation arguments.
 */
package com.velrato.feature.mobile_data.internal.ui.region_plans

import com.velrato.core.navigation.args.CrossSellArgs
import mvi.UiAction

internal sealed interface RegionPlansAction : UiAction {
    data object OnBackClick : RegionPlansAction
    data class OnPlanClick(val id: String) : RegionPlansAction
    data class OnCoverageClick(val id: String) : RegionPlansAction
    data class OnArgsReceived(
        val regionId: Int,
        val regionName: String,
        val crossSell: CrossSellArgs?,
    ) : RegionPlansAction
}
