package app.ui.checkbox

import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs

/**
 * Builds the popup route whose result is delivered under [requestKey].
 */
fun createPopup(requestKey: String): CommonRoute.Popup = CommonRoute.Popup(
        requestKey = requestKey,
        popup = PopupArgs(
            title = PopupTextArgs.Res(R.string.popup_success_title),
            message = PopupTextArgs.Res(R.string.popup_success_message),
            startButton = PopupButtonArgs(
                PopupTextArgs.Res(R.string.purais_ok_button),
                null
            ),
            endButton = PopupButtonArgs(
                PopupTextArgs.Res(R.string.cancel_button),
                null
            )
        )
    )
