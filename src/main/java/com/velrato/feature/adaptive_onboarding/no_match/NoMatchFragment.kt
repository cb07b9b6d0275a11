/*
 * Renders a Compose screen offering a coupon and a way back, logged under the
 * "personalizing_error" screen type. onViewCreated registers the back handler and logs the show
 * event. ComposeContent observes view-model state and collects its two event flows. Back presses
 * and onBeforeInject both reach navigateBack through viewModel.throttleClick, while onAfterInject
 * makes the view model emit the coupon, which this fragment then copies and toasts.
 */
package com.velrato.feature.adaptive_onboarding.no_match

import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.copyToClipboard
import com.velrato.feature.adaptive_onboarding.R
import app.injection.fragment.InjectionHooks
import app.nomatch.NoMatchContent
import app.ui.compose5.BrushPalette
import app.esim.theme.ThemeHost.ThemedContent

class NoMatchFragment : Hilt_NoMatchFragment() {
    private val viewModel: NoMatchViewModel by viewModels()

    /**
     * Enabled from construction, so it takes every back press until the closeEvents collector
     * disables it.
     */
    private val backPressCallback = BackPressCallback()

    override fun onViewCreated(view: View) {
        // Bound to viewLifecycleOwner, so the dispatcher drops this callback when the fragment's
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        viewModel.analyticsManager.logEvent(
            "onboarding_screen_show",
            mapOf("screen_type" to AnalyticsValue.StringVal("personalizing_error"))
        )
    }

    @Composable
    override fun ComposeContent() {
        // observeAsState yields null before the first value arrives, so until then the default
        // ViewState with coupon "START10" is shown.
        val state = viewModel.state.observeAsState().value ?: NoMatchViewModel.ViewState()

        // Keyed on Unit, so each collector starts once when this content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.closeEvents.collect {
                // Let the back press fall through to the activity instead of this callback
                backPressCallback.isEnabled = false
                requireActivity().onBackPressed()
            }
        }
        LaunchedEffect(Unit) {
            viewModel.copiedCouponEvents.collect { coupon ->
                requireContext().copyToClipboard(coupon)
                Toast.makeText(requireContext(), R.string.txt_coupon_saved, Toast.LENGTH_SHORT).show()
            }
        }

        // A new object on every recomposition, holding no state of its own; it captures the
        // fragment's viewModel.
        val injectionHooks = object : InjectionHooks {
            override fun onBeforeInject() {
                val viewModel = viewModel
                viewModel.analyticsManager.logEvent(
                    "onboarding_screen_clicked",
                    mapOf("screen_type" to AnalyticsValue.StringVal("personalizing_error"))
                )
                // Same throttled path as BackPressCallback, so a hook call and a back press end in
                // the same navigateBack call.
                viewModel.throttleClick { viewModel.navigator.navigateBack() }
            }

            override fun onAfterInject() {
                viewModel.onCouponCopyClicked()
            }
        }

        ThemedContent(true) {
            composeScreen(state = state, injectionHooks = injectionHooks)
        }
    }

    @Composable
    fun composeScreen(state: NoMatchViewModel.ViewState, injectionHooks: InjectionHooks) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = BrushPalette.primaryBrush)
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NoMatchContent(state, injectionHooks)
        }
    }

    //region Inner classes

    inner class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * Called only while isEnabled is true; once closeEvents sets it false, back presses skip
         * this handler.
         */
        override fun handleOnBackPressed() {
            viewModel.throttleClick { viewModel.navigator.navigateBack() }
        }
    }
    //endregion
}
