package app.feature.ui

import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs

/** Builds a popup route with raw text and one button labelled from a string resource. */
object PopupRouteFactory {
    /**
     * description is shown as raw text and titleRes labels the single button. The other arguments
     * are the same on every call, and requestKey goes to the route unchanged.
     */
    @JvmStatic
    fun createPopupRoute(titleRes: Int, description: String, requestKey: String): CommonRoute.Popup =
        CommonRoute.Popup(
            PopupArgs(
                message = PopupTextArgs.Raw(description),
                imageRes = 2131231815,
                centerButton = PopupButtonArgs(PopupTextArgs.Res(titleRes), null),
            ),
            requestKey
        )
}
