package app.common.callback

import app.model3.EsimBundleEntry
import app.navigation.mapper.BundleRouteMapper
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.args.SourceArgs

object DeeplinkFactory {

    val extraKeys: List<String> = listOf(
        "EXTRA_ACTION",
        "EXTRA_MY_PHONE",
        "EXTRA_FRIEND_PHONE",
        "EXTRA_OPEN_LINK",
        "pushType",
        "phone",
        "friendPhone",
        "url",
    )

    /**
     * The result keeps the MappedDeeplink defaults: Push mode, and no skip when the route is
     * already on top. With openCheckout the plan details open straight into checkout.
     */
    fun fromBundle(bundle: EsimBundleEntry, openCheckout: Boolean): MappedDeeplink {
        val route = MobileDataRoute.PlanDetails(
            profileSource = SourceArgs.Deeplink,
            simBundle = BundleRouteMapper.map(bundle),
            openCheckout = openCheckout,
        )
        return fromRoute(route)
    }

    /**
     * Only the route is set, so mode and skipIfOnTop stay at their defaults.
     */
    fun fromRoute(route: Route): MappedDeeplink {
        return MappedDeeplink(route = route)
    }
}
