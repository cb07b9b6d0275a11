/*
 * Shows the mobile-data plan type selection screen inside a fragment. On first creation it passes
 * the route's start-with-regional flag to the plan view model, then composes the screen with four
 * view models. These view models belong to the fragment, so the state set in onCreate is already
 * there when content() reads it.
 */
package com.velrato.feature.mobile_data.api.ui.plan_type_select

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel
import app.dataplan.DataPlanAction
import app.dataplan.DataPlanViewModel
import app.mobiledata.countries.MobileDataCountriesViewModel
import app.navigation.requireRouteFromFragment
import app.constants2.RegionsViewModel
import app.esim.theme.ThemeHost.ThemedContent
import app.ui3.ComposeFragment

class PlanTypeSelectFragment : ComposeFragment() {
    /**
     * The viewModels() delegates keep one instance per fragment across configuration changes, so
     * onCreate writes to the same objects the screen reads.
     */
    private val planTypeViewModel by viewModels<DataPlanViewModel>()
    private val secondaryViewModel by viewModels<MobileDataCountriesViewModel>()
    private val contactViewModel by viewModels<RegionsViewModel>()
    private val elleDorViewModel: ElleDorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val routeArgs = requireRouteFromFragment<MobileDataRoute.PlanTypeSelect>()
        // Sent on the first creation only, so a recreation keeps the page the retained view model
        // holds. Sending them here makes sure they arrive before content() composes.
        if (savedInstanceState == null) {
            planTypeViewModel.onAction(DataPlanAction.OnArgsReceived(routeArgs.startWithRegional))
        }
    }

    @Composable
    override fun content() {
        ThemedContent(true) {
            // The view models are passed by position, so their order must match the screen
            // function's parameter order.
            PlanTypeSelectScreen(
                planTypeViewModel,
                secondaryViewModel,
                contactViewModel,
                elleDorViewModel
            )
        }
    }
}
