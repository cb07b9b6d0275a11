/*
 * Opens plan settings for the cached eSIM profile named by the esimId query parameter. A missing
 * or empty id, or no profile with that ICC, does nothing.
 */
package com.velrato.app

import android.net.Uri
import com.velrato.core.navigation.ZalviMexRoute
import mappers.toEsimPlan

internal suspend fun MainActivityViewModel.processEsimDeepLink(uri: Uri) {
    val esimId = uri.getQueryParameter("esimId")
    if (esimId.isNullOrEmpty()) return

    // A profile's eSIM id is its ICC.
    getCachedProfilesUseCase(Unit).firstOrNull {
        it.data.icc == esimId
    }?.let { profile ->
        val route = deeplinkRouteMapper.fromRoute(
            ZalviMexRoute.PlanSettings(profile.toEsimPlan())
        )
        navigate(MainNavigation.Open(route))
    }
}
