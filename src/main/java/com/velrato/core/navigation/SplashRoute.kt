/*
 * A single splash destination whose requestKey defaults to a fixed string.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object SplashRoute {
    @Parcelize
    data class Splash(override val requestKey: String = "splash_splash") : Route
}
