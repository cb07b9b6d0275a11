/*
 * Saves a result in the route result store for the plan settings route, keyed by a copy of that
 * route whose source tag is fixed.
 */
package app.plans

import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.core.navigation.args.PlanSettingsLeftArgs
import app.nav.result.RouteResultStore

fun RouteResultStore.savePlanSettingsLeftResult(
    fromRoute: ZalviMexRoute.PlanSettings?,
    continueResult: Int
) {
    // A null source route returns early, and nothing is saved.
    val route = fromRoute ?: return
    val esimPlan = route.esimPlan
    val reopen = route.reopenOnReturn
    // The key route keeps the plan and reopen flag but replaces the source tag. A reader must
    // therefore look up the result with the same tag.
    val planSettingRoute = ZalviMexRoute.PlanSettings(
        esimPlan,
        reopen,
        "esim_setup_plan_settings_left"
    )
    val planArgs = PlanSettingsLeftArgs(
        esimPlan,
        continueResult
    )
    saveResult(planSettingRoute, planArgs)
}
