/*
 * Sends a deep link to the screen for a cached eSIM profile. The profile is found by matching
 * esimId, or icc when esimId is absent, against each profile's ICC. The action type for that
 * profile picks the screen: top-up opens plan details, activate opens plan settings, and every
 * other type is ignored.
 */
package com.velrato.app

import app.esim.action.actionTypeFor
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType
import android.net.Uri
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.ProfileUpdateArgs
import com.velrato.core.navigation.args.SourceArgs
import mappers.toEsimPlan
import app.model3.TimeRange

internal suspend fun MainActivityViewModel.processProfileDeepLink(uri: Uri) {
    // An empty esimId is not null, so it does not fall back to icc, and the function returns on
    // the next line.
    val esimId = uri.getQueryParameter("esimId") ?: uri.getQueryParameter("icc")
    if (esimId.isNullOrEmpty()) return

    // A profile's eSIM id is its ICC.
    getCachedProfilesUseCase(Unit).firstOrNull {
        it.data.icc == esimId
    }?.let { profile ->
        when (actionTypeFor(profile)) {
            ActionBtnType.TopUp -> {
                // Unlimited profiles pass Int.MAX_VALUE. Other profiles pass the TimeRange end as
                // an Int, or -1 when the profile is not a TimeRange or has no end.
                val totalRemainingDays = if (profile.isUnlimited) Int.MAX_VALUE else (profile as? TimeRange)?.end?.toInt() ?: -1
                val route = deeplinkRouteMapper.fromRoute(
                    MobileDataRoute.PlanDetails(
                        SourceArgs.TopUp,
                        profileUpdate = ProfileUpdateArgs.TopUp(profile.data.id, totalRemainingDays)
                    )
                )
                navigate(MainNavigation.Open(route))
            }

            ActionBtnType.Activate -> {
                val route = deeplinkRouteMapper.fromRoute(
                    ZalviMexRoute.PlanSettings(profile.toEsimPlan())
                )
                navigate(MainNavigation.Open(route))
            }

            // Add more, reactivate and renew have no deep-link destination.
            else -> Unit
        }
    }
}
