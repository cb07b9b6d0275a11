/*
 * Moves from eSIM setup to a web view that shows a bundled step-by-step guide.
 */
package com.velrato.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexNavigator

class ZalviMexNavigatorImpl(private val routeNavigator: RouteNavigator) : ZalviMexNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() = routeNavigator.navigateUp()

    override fun navigateNext() {
        _navController?.let {
            // Supplies the guide as a raw resource with a null url. Nothing happens without a
            // controller.
            it.navigate(
                R.id.action_to_webViewFragment,
                bundleOf(
                    "rawFileRes" to R.raw.guide_onboarding_md_follow_the_steps,
                    "url" to null
                )
            )
        }
    }
}
