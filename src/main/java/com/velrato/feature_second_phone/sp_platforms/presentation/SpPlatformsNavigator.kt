/*
 * Navigation contract for the platforms screen: opens a chosen platform through the held nav
 * controller.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.platforms.domain.Platform

interface SpPlatformsNavigator : NavControllerHolder {

    fun openPlatform(platform: Platform)

}
