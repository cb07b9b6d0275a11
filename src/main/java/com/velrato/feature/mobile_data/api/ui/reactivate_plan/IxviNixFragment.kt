/*
 * Hosts the reactivation screen: on creation it reads its navigation route and sends the mapped
 * user profile and reactivation reason to the view model as one action. The Compose content then
 * draws from that same view model, given the status bar height in pixels.
 */
package com.velrato.feature.mobile_data.api.ui.reactivate_plan

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixAction
import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixViewModel
import app.profile2.ProfileMapper
import app.navigation.requireRouteFromFragment
import app.ixvinix.ui.HiltIxviNixFragment
import ixvinix.IxviNixContent
import app.esim.theme.ThemeHost.ThemedContent

class IxviNixFragment : HiltIxviNixFragment() {
    private val viewModel by viewModels<IxviNixViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again whenever the fragment is re-created, so the view model can receive
        // ArgsReceived more than once for the same route.
        val route = requireRouteFromFragment<MobileDataRoute.IxviNix>()
        viewModel.handleAction(
            IxviNixAction.ArgsReceived(
                profile = ProfileMapper.map(route.userProfile),
                reason = route.reactivateReason
            )
        )
    }

    @Composable
    override fun content() {
        val density = LocalDensity.current
        // toPx needs a Density receiver, so the status bar height is converted to pixels inside
        // density.run using the current screen density.
        val statusBarHeight = density.run { getStatusBarHeight().toPx() }

        ThemedContent(true) {
            IxviNixContent(viewModel, statusBarHeight)
        }
    }
}
