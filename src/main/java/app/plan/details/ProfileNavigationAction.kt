/*
 * Performs the navigation that follows a purchase; implementing () -> Unit lets it be passed
 * wherever a no-argument callback is expected. invoke chooses between the QR code route for the
 * purchased profile and the mobile data tab.
 */
package app.plan.details

import app.navigation.mapper.ProfileArgsMapper
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel

class ProfileNavigationAction(
    private val viewModel: PlanDetailsViewModel,
    private val state: PlanDetailsAction
) : () -> Unit {
    override fun invoke() {
        val navigator = viewModel.navigator
        // invoke requires state to be a NavigateAfterPurchase action; its profile may be null.
        val profile = (state as PlanDetailsAction.NavigateAfterPurchase).profile
        val profileArgs = profile?.let(ProfileArgsMapper::toProfileArgs)
        // True only for a positive profileId; null arguments or an id of 0 send a purchased
        // profile to the QR route.
        val isProfileIdExists =
            viewModel.profileUpdateArgs?.profileId?.let { it > 0 } ?: false
        val tab = viewModel.tabsStore.state().tab.value
        // A new profile goes to its QR setup; otherwise return to the mobile data tab
        if (!isProfileIdExists && profileArgs != null) {
            navigator.navigate(
                destination = ZalviMexRoute.QrCode(profileArgs),
                popUpTo = if (tab == MainTab.MobileData) MainTabsRoute::class else null
            )
        } else {
            navigator.navigate(MainTabsRoute(MainTab.MobileData))
        }
    }
}
