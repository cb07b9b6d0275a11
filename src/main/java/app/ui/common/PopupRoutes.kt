/*
 * Builds a popup route with a raw message and one centre button, using flag bits to pick the image
 * and the request key.
 */
package app.ui.common

import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupTextArgs

/**
 * When bit 4 is clear, requestKey must be non-null or this throws.
 */
fun createPopup(
    flags: Int,
    message: String,
    requestKey: String?
) =
    CommonRoute.Popup(
        popup = PopupArgs(
            message = PopupTextArgs.Raw(message),
            imageRes = if ((flags and 2) != 0) 2131231179 else 2131231815,
            centerButton = PopupButtonArgs(PopupTextArgs.Res(2131886205), null),
        ),
        requestKey = if ((flags and 4) != 0) "common_error_popup" else requestKey!!
    )
