/*
 * The popup that CommonRoute.Popup opens (error and confirmation popups of many screens): title, message,
 * image and up to three buttons (start, center, end) from the route's PopupArgs, shown by PopupDialogLambda
 * / PopupDialogContent. A button hands DialogViewModel its PopupResultArgs, which closes the popup and
 * reports the button to the route's request key; a cancel clears the result (RouteDialogFragment.onCancel).
 */
package com.velrato.core.ui.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import app.navigation.requireRouteFromFragment
import app.ui.common.PopupDialogLambda
import app.ui.common.PopupHiltFragmentBase
import app.ui3.ComposeViews
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupTextArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PopupDialog : PopupHiltFragmentBase() {
    val viewModel: DialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireRouteFromFragment<CommonRoute.Popup>().popup
        // An absent text or button is empty, which MessageDialog leaves out.
        return ComposeViews.createComposeView(inflater.context) {
            PopupDialogLambda(
                text(args.title), text(args.message), args,
                text(args.startButton?.text).toString(), text(args.centerButton?.text).toString(),
                text(args.endButton?.text).toString(), this
            ).invoke(currentComposer, 0)
        }
    }

    /** The content's buttons (OnValue with the button's PopupResultArgs) and close. */
    fun handleAction(action: DialogAction) = viewModel.onAction(action)

    private fun text(args: PopupTextArgs?): CharSequence = when (args) {
        null -> ""
        is PopupTextArgs.Raw -> args.text
        is PopupTextArgs.Res -> getString(args.id, *args.formatArgs.toTypedArray())
            .let { if (args.isHtml) Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) else it }
    }

    /** Transparent window, so the content's rounded background shows. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
