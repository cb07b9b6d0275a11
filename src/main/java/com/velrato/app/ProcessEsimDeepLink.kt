package com.velrato.app

import android.net.Uri
import com.velrato.core.navigation.ZalviMexRoute
import mapper.EsimPlanMapper

/**
 * A missing or empty esimId, or no cached profile with that esimId, ends without navigating.
 */
internal suspend fun MainActivityViewModel.processEsimDeepLink(uri: Uri) {
    val esimId = uri.getQueryParameter("esimId")
    if (esimId.isNullOrEmpty()) return

    cachedProfilesUseCase.getCachedProfiles().firstOrNull {
        it.getNetInfo().esimId == esimId
    }?.let { profile ->
        val route = deeplinkRouteMapper.fromCore(
            ZalviMexRoute.PlanSettings(EsimPlanMapper.toEsimPlan(profile))
        )
        navigate(MainNavigation.Open(route))
    }
}
