/*
 * Dialog fragment whose content is a Compose view driven by the state of
 * DisableAutoRenewViewModel. Actions go through an events handler bound to the activity-scoped
 * NavigationViewModel before they reach the view model. onCreateView builds this content, and
 * onStart then sizes and dims the window.
 */
package com.velrato.feature.second_phone.api.ui.disable_auto_renew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import renewal.DisableAutoRenewViewModel
import ui.renewal.HiltDialogFragment
import app.ui3.ComposeViews

class DisableAutoRenewDialog : HiltDialogFragment() {

    private val viewModel by viewModels<DisableAutoRenewViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before the window content is set, so this runs at the
        // start of view creation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return ComposeViews.createComposeView(inflater.context) {
            val state by viewModel.composeState()
            val eventHandler = rememberEventsHandler()
            AppTheme {
                DialogContentWrapper(
                    state = state,
                    handleAction = eventHandler.eventsHandler(hiltActivityViewModels<NavigationViewModel>().value)
                    { viewModel.handleAction(it) }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // This runs after super.onStart(), so the dialog's window is set to full width with
            // content height and a light dim.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.3f)
        }
    }
}
