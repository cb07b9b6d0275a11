/*
 * Opens second-phone settings for the phone whose id is the phoneId query parameter. A missing or
 * non-integer id, or no phone found by findById, ends without navigating.
 */
package com.velrato.app

import android.net.Uri
import com.velrato.core.navigation.SecondPhoneRoute
import app.navigation.mapper.toSecondPhoneArgs

internal suspend fun MainActivityViewModel.processSecondPhoneDeepLink(uri: Uri) {
    val phoneId = uri.getQueryParameter("phoneId")?.toIntOrNull() ?: return

    val secondPhone = findSecondPhoneByIdUseCase.findById(phoneId) ?: return

    val route = deeplinkRouteMapper.fromRoute(
        SecondPhoneRoute.Settings(secondPhone.toSecondPhoneArgs(), "second_phone_settings")
    )
    navigate(MainNavigation.Open(route))

}
