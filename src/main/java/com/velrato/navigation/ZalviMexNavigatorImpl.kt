/*
 * Moves from eSIM setup back, or on to the install video that plays the bundled step-by-step guide.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexNavigator

class ZalviMexNavigatorImpl(private val routeNavigator: RouteNavigator) : ZalviMexNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() = routeNavigator.navigateUp()

    /** Opens the install video: the bundled guide as a raw resource, with no url. */
    override fun navigateNext() = routeNavigator.navigate(ZalviMexRoute.VideoPlayer(R.raw.guide_onboarding_md_follow_the_steps))
}
