/*
 * Builds the plan details route for a bundle, tagging its source as Reactivate when the flag is
 * true and TopUp otherwise.
 */
package app.reactivate

import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.EsimBundleArgs
import com.velrato.core.navigation.args.SourceArgs

fun createPlanDetails(bundle: EsimBundleArgs, isReactivate: Boolean): MobileDataRoute.PlanDetails {
    val source =
        if (isReactivate) SourceArgs.Reactivate
        else SourceArgs.TopUp
    return MobileDataRoute.PlanDetails(source, bundle)
}
