/*
 * Hosts the email verification screen as Compose content. It renders the view model's state and
 * forwards back, submit and text edits to the view model. It also collects two view model flows:
 * one closes the screen and one shows error messages. Back presses run a throttled navigateUp
 * until closing disables that callback.
 */
package com.velrato.second_phone_verification.email_verification.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.emailverify.EmailVerificationHiltBase
import app.emailverify.ScreenEvents
import kotlinx.coroutines.flow.FlowCollector
import app.ui.compose5.BrushPalette
import app.emailverification.ui.EmailVerificationContent
import app.esim.theme.ThemeHost
import app.swipe.showError

@AndroidEntryPoint
class EmailVerificationFragment : EmailVerificationHiltBase() {
    private val viewModel by viewModels<EmailVerificationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is registered against the view lifecycle, so it is removed with the view,
        // and it takes system back presses while enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    @Composable
    override fun ComposeContent() {
        // A default ViewState stands in until the LiveData holds a value, so the content always
        // gets a non-null state.
        val state = viewModel.state.observeAsState().value ?: EmailVerificationViewModel.ViewState()

        val events = object : ScreenEvents {
            override fun onBackClicked() {
                viewModel.throttleClick { viewModel.navigator.navigateUp() }
            }

            override fun onSubmitClicked() {
                viewModel.onContinueClicked()
            }

            override fun onEmailChanged(value: String) {
                viewModel.dispatch(EmailVerificationViewModel.ViewAction.UpdateTextual(value))
            }
        }

        // Keyed on Unit, each collector starts once when this composable enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) { viewModel.actions.collect(CloseCollector()) }
        LaunchedEffect(Unit) { viewModel.effects.collect(ErrorCollector()) }

        ThemeHost.ThemedContent(true) {
            ContentLayout(state, events)
        }
    }

    /**
     * The callback is enabled from creation and mirrors the on-screen back event, so both go
     * through the same throttled navigateUp.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.throttleClick { viewModel.navigator.navigateUp() }
        }
    }

    private inner class CloseCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The callback is disabled first so the onBackPressed call below falls through to the
            // activity's default handling instead of re-entering this callback and navigating up
            // again.
            backPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    private inner class ErrorCollector : FlowCollector<String> {
        override suspend fun emit(errorMessage: String) {
            showError(errorMessage)
        }
    }

    @Composable
    private fun ContentLayout(
        state: EmailVerificationViewModel.ViewState,
        events: ScreenEvents
    ) {
        Column(
            modifier = Modifier.fillMaxSize().background(BrushPalette.primaryBrush),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EmailVerificationContent(state, events)
        }
    }
}
