package com.velrato.app

import app.esim.action.ActionBtnMapper
import android.net.Uri
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.ProfileUpdateArgs
import com.velrato.core.navigation.args.SourceArgs
import mapper.EsimPlanMapper
import app.model3.TimeRange

internal suspend fun MainActivityViewModel.processProfileDeepLink(uri: Uri) {
    // icc is used only when esimId is absent. An empty esimId does not fall back to icc and ends
    // here.
    val esimId = uri.getQueryParameter("esimId") ?: uri.getQueryParameter("icc")
    if (esimId.isNullOrEmpty()) return

    cachedProfilesUseCase.getCachedProfiles().firstOrNull {
        it.getNetInfo().esimId == esimId
    }?.let { profile ->
        when (ActionBtnMapper.actionTypeFor(profile)) {
            ActionBtn.ESIM.ActionType.TOP_UP, ActionBtn.ESIM.ActionType.IMMEDIATE_TOP_UP -> {
                // Unlimited plans pass Int.MAX_VALUE. Otherwise the value is TimeRange.end
                // converted to Int, or -1 when the profile is not a TimeRange or end is null.
                val totalRemainingDays = if (profile.getNetInfo().isUnlimited) Int.MAX_VALUE else (profile as? TimeRange)?.end?.toInt() ?: -1
                val route = deeplinkRouteMapper.fromCore(
                    MobileDataRoute.PlanDetails(
                        SourceArgs.TopUp,
                        profileUpdateArgs = ProfileUpdateArgs.TopUp(profile.getNetInfo().id, totalRemainingDays)
                    )
                )
                navigate(MainNavigation.Open(route))
            }

            ActionBtn.ESIM.ActionType.ACTIVATE,
            ActionBtn.ESIM.ActionType.INSTALL,
            ActionBtn.ESIM.ActionType.INSTALLING -> {
                val route = deeplinkRouteMapper.fromCore(
                    ZalviMexRoute.PlanSettings(EsimPlanMapper.toEsimPlan(profile))
                )
                navigate(MainNavigation.Open(route))
            }
        }
    }
}
