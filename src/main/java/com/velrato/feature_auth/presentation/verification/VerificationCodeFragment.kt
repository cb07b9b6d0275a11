/*
 * Hosts the verification-code screen in a fragment, building a Compose view that draws
 * VerificationCodeScreen with the view model, the route's email and cooldown, and success and
 * error callbacks. System back presses are sent to the view model as OnBackClick by a callback
 * that onViewCreated registers.
 */
package com.velrato.feature_auth.presentation.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.auth.verification.VerificationCodeBaseFragment
import app.esim.dialogs.ContentBox
import app.swipe.showError
import app.swipe.showSuccess
import app.navigation.requireRouteFromFragment
import app.ui3.ComposeViews
import com.velrato.core.navigation.AuthRoute
import kotlin.lazy

class VerificationCodeFragment : VerificationCodeBaseFragment() {

    private val viewModel by viewModels<VerificationCodeViewModel>()
    /**
     * Kept as a Lazy object, so the route is looked up only when composition first reads value,
     * and later reads reuse that result.
     */
    private val deferredArgs = lazy { requireRouteFromFragment<AuthRoute.VerificationCode>() }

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
            // On the auth screens' background (sign-in, sign-up and forgot password draw theirs the same way)
            ContentBox {
                VerificationCodeScreen(
                    viewModel, deferredArgs.value.email, deferredArgs.value.cooldownSeconds, { showSuccess(it) }, { showError(it) }
                )
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

}
