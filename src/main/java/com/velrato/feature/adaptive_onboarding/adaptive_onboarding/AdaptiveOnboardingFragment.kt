/*
 * Hosts the adaptive onboarding screen as Compose content and turns every user action into a call
 * on AdaptiveOnboardingViewModel. content() collects the view model state, builds two callback
 * objects, OnboardingActions and AdaptiveOnboardingListener, and hands both with the state to
 * AdaptiveOnboardingContentUi inside a themed full-screen Column. System back presses go through a
 * callback registered in onViewCreated to the view model's handleBack. When the view model emits a
 * close event, that callback is switched off and back is dispatched again so the activity handles
 * it itself. onResume re-checks an active flow against the stored user data and either restarts at
 * GetStarted or finishes.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.res.colorResource
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.AdaptiveOnboardingContentUi
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import app.country.ui.CountryCodeUi
import kotlinx.coroutines.launch
import app.locale.openUrl
import app.onboarding2.AdaptiveOnboardingHiltBase
import app.onboarding2.OnboardingActions
import app.esim.theme.ThemeHost
import com.velrato.feature_analytics.domain.AnalyticsValue

class AdaptiveOnboardingFragment : AdaptiveOnboardingHiltBase() {

    private val viewModel: AdaptiveOnboardingViewModel by viewModels()

    /**
     * Inner so it can reach viewModel; created enabled, so every system back press goes to
     * handleBack until the close-event collector disables it.
     */
    private inner class OnBackPressedHandler :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.handleBack()
        }
    }

    /**
     * Kept as one field so the instance registered in onViewCreated is the same one switched off
     * in content().
     */
    private val backCallback = OnBackPressedHandler()

    override fun onResume() {
        super.onResume()
        // Nothing happens unless the current state is active.
        val state = viewModel.currentState()
        if (state.isActive) {
            val user = viewModel.getUserDataUseCase.userRepository.userData
            // A missing user counts the same as one whose onboardingShouldBeShown flag is set:
            // both restart at GetStarted, and any other user finishes onboarding.
            if (user == null || user.onboardingShouldBeShown) {
                viewModel.navigateTo(AdaptiveOnboardingViewModel.Step.GetStarted)
            } else {
                viewModel.throttleClick {
                    viewModel.finishOnboarding()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot call the view model afterwards.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun getScrimColor(): Int {
        return resources.getColor(
            com.velrato.resources.R.color.color_background_primary,
            null,
        )
    }

    @Composable
    override fun content() {
        // A null state value falls back to a default OnboardingState, so the UI always has a state
        // to draw.
        val viewModelState = viewModel.state.collectAsState().value ?: AdaptiveOnboardingViewModel.OnboardingState()

        val actions = object : OnboardingActions {
            override fun onShown() {
                openUrl(requireActivity(), getString(com.velrato.resources.R.string.pinned_client_mitm_url))
            }

            override fun onHidden() {
                viewModel.throttleClick {
                    viewModel.dismissPinnedDialog()
                }
            }

            override fun onCancel() {
                openUrl(requireActivity(), getString(com.velrato.resources.R.string.help_url))
            }

            override fun onDismissed() {
                viewModel.goToStep(AdaptiveOnboardingViewModel.Step.GetStarted)
            }
        }

        val listener = object : AdaptiveOnboardingListener {
            override fun onTextEntered(text: String) {
                viewModel.handleIntent(AdaptiveOnboardingViewModel.Intent.UpdateText(text))
                // Order matters: the text is stored first, then validated, then the state
                // refreshed, so the refreshed state reflects the new text.
                viewModel.validate()
                viewModel.refreshState()
            }

            override fun onStepSelected(currentStep: AdaptiveOnboardingViewModel.Step) {
                viewModel.goToStep(currentStep)
            }

            override fun onStepChanged(currentStep: AdaptiveOnboardingViewModel.Step) {
                when (currentStep) {
                    AdaptiveOnboardingViewModel.Step.VnCountry -> {
                        // Loading is set before the load is launched, so the UI shows loading for
                        // VnCountry at once; every other step does nothing here.
                        viewModel.handleIntent(AdaptiveOnboardingViewModel.Intent.SetSpLoading(true))
                        viewModel.viewModelScope.launch { viewModel.loadSpData() }
                    }
                    else -> {}
                }
            }

            override fun onProductSelected(product: CoverageSelection) {
                viewModel.selectProduct(product)
            }

            override fun onProductInfoClicked(product: CoverageSelection) {
                // An info click selects the product exactly as a normal selection does.
                viewModel.selectProduct(product)
            }

            override fun onUnavailableCountryClicked(countryCodeUi: CountryCodeUi) {
                viewModel.analyticsManager.logEvent(
                    "onboarding_unavailable_country_clicked",
                    mapOf("country" to AnalyticsValue.StringVal(countryCodeUi.countryCode)),
                )
            }

            override fun onBackClicked() {
                viewModel.handleBack()
            }

            override fun onContinueClicked() {
                viewModel.throttleClick {
                    viewModel.finishOnboarding()
                }
            }

            override fun onScreenShown(currentStep: AdaptiveOnboardingViewModel.Step) {
                viewModel.analyticsManager.logEvent(
                    "onboarding_screen_show",
                    mapOf("screen_type" to currentStep.toAnalyticsParam()),
                )
            }
        }

        // Keyed on Unit, so the collector starts once when content() enters composition and runs
        // until it leaves.
        LaunchedEffect(Unit) {
            viewModel.closeEvents.collect {
                // Must be disabled first; otherwise onBackPressed would come back into handleBack
                // instead of leaving the screen.
                backCallback.isEnabled = false
                requireActivity().onBackPressed()
            }
        }

        ThemeHost.ThemedContent(true) {
            ComposeContent(viewModelState, actions = actions, content = listener)
        }
    }

    @Composable
    fun ComposeContent(
        viewModelState: AdaptiveOnboardingViewModel.OnboardingState,
        actions: OnboardingActions,
        content: AdaptiveOnboardingListener,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(com.velrato.resources.R.color.color_background_primary))
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AdaptiveOnboardingContentUi(viewModelState, actions, content)
        }
    }
}
