/*
 * The popup that VerificationRoute.VerificationRequired opens: the steps of a number's verification and a notice
 * (VerificationRequiredScreen's showContent, through VerificationRequiredComposeContent). Its action button hands
 * DialogViewModel the centre button's PopupResultArgs, which closes the popup and reports it to the route's request
 * key; the close button and a cancel clear the result (RouteDialogFragment.onCancel).
 */
package com.velrato.feature_verification.verification_required

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import app.bridge.ComponentDialogBase
import app.esim.theme.ThemeHost
import app.ui3.ComposeViews
import com.velrato.core.navigation.args.PopupResultArgs
import com.velrato.core.ui.widgets.DialogAction
import com.velrato.core.ui.widgets.DialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationRequiredPopupDialog : ComponentDialogBase() {
    val viewModel: DialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeViews.createComposeView(inflater.context) {
            ThemeHost.ThemedContent(true) { VerificationRequiredComposeContent(this).invoke(currentComposer, 0) }
        }

    fun handleAction(action: VerificationRequiredAction) = viewModel.onAction(
        if (action is VerificationRequiredAction.OnOkClick) DialogAction.OnValue(PopupResultArgs.Center) else DialogAction.OnClose
    )
}
