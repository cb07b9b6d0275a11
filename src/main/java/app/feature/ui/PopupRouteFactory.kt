package app.feature.ui

import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs

/** Builds a popup route with raw text, an optional title and one button, each from a string resource. */
object PopupRouteFactory {
    /**
     * titleRes (none when null) titles the popup, description is shown as raw text and buttonRes labels
     * the single button. The image is the same on every call, and requestKey goes to the route unchanged.
     */
    @JvmStatic
    fun createPopupRoute(titleRes: Int?, description: String, requestKey: String, buttonRes: Int): CommonRoute.Popup =
        CommonRoute.Popup(
            PopupArgs(
                title = titleRes?.let { PopupTextArgs.Res(it) },
                message = PopupTextArgs.Raw(description),
                imageRes = 2131231815,
                centerButton = PopupButtonArgs(PopupTextArgs.Res(buttonRes), null),
            ),
            requestKey
        )
}
