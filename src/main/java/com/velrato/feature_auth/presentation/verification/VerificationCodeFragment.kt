package com.velrato.feature_auth.presentation.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.auth.verification.VerificationCodeBaseFragment
import app.telephony.repository.DeferredInvoker
import app.ui3.ComposeViews
import kotlin.lazy

class VerificationCodeFragment : VerificationCodeBaseFragment() {

    /**
     * Scoped to the fragment, so screen state outlives view recreation and configuration changes.
     */
    private val viewModel by viewModels<VerificationCodeViewModel>()
    private val deferredArgs = lazy { DeferredInvoker.fromFragmentArgs(this) }

    // Routes system back presses to the view model instead of popping the fragment.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onAction(VerificationAction.OnBackClick)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViews.createComposeView(
        requireContext(),
        content = {
            VerificationCodeScreen(viewModel)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner so the callback is removed when the view is destroyed; a
        // recreated view registers it again instead of stacking duplicate handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

}
