/*
 * Hosts the region plans screen: onCreate reads the region route and passes its region id, region
 * name and cross-sell value to the view model in a single action. The Compose wrapper then draws
 * from that same view model.
 */
package com.velrato.feature.mobile_data.api.ui.region_plans

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansAction
import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansViewModel
import app.navigation.requireRouteFromFragment
import app.fragment.hilt.HiltBaseFragment
import regionplans.RegionPlansWrapper
import app.esim.theme.ThemeHost.ThemedContent

class RegionPlansFragment : HiltBaseFragment() {

    private val viewModel by viewModels<RegionPlansViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val route = requireRouteFromFragment<MobileDataRoute.RegionPlans>()
        // onCreate runs before content is composed, so this action is sent before the wrapper
        // first reads the view model, and it is sent again on each re-creation.
        viewModel.onAction(
            RegionPlansAction.OnArgsReceived(
                regionId = route.regionId,
                regionName = route.regionName,
                crossSell = route.crossSell
            )
        )
    }

    @Composable
    override fun content() {
        ThemedContent(true) {
            RegionPlansWrapper(viewModel)
        }
    }
}
