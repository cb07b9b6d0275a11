/*
 * Shows a dialog whose content is a Compose screen driven by a view model scoped to this fragment.
 * Once the dialog is started, its window is styled to sit at the bottom of the screen.
 */
package com.velrato.feature_user_status.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.compose.ui.Modifier
import app.ui3.ComposeViews.createComposeView
import com.velrato.feature_user_status.presentation.ui.UserStatusProgressScreen

class UserStatusProgressDialogFragment : Hilt_UserStatusProgressDialogFragment() {

    private val viewModel: UserStatusProgressViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The Compose view is the dialog's whole content, and every state change reaches the
        // screen through the shared view model.
        return createComposeView(requireContext()) {
            UserStatusProgressScreen(viewModel, Modifier)
        }
    }

    override fun onStart() {
        super.onStart()
        // These calls use null-safe access, so they are skipped when the fragment has no dialog.
        // They run in onStart because the dialog and its window exist by then.
        dialog?.setCanceledOnTouchOutside(true)
        // A transparent window background lets the Compose content draw its own shape and edges
        // without a default frame behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
