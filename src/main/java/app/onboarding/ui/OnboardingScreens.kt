/*
 * Holds the composables for the coverage question. ActionButton adapts a plain callback for
 * CountryOption. StepContent fills the shared OnboardingContent layout with a lazy list of two
 * answers, detailed and simple. HeaderText draws each answer and highlights it when the current
 * data is that answer, and clicks and scrolls go to the listener.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected

@Composable
fun ActionButton(
    enabled: Boolean,
    text: String,
    onClick: () -> Unit
) {
    // Wraps onClick in a new lambda and passes text and enabled to CountryOption by position.
    CountryOption(text, enabled, onClick = { onClick() })
}

@Composable
fun StepContent(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    data: CoverageSelection?,
    commonClickEvents: AdaptiveOnboardingListener
) {
    // Data that is not a CoverageSelected, null included, becomes null here, so neither answer is
    // highlighted and hasScore is false.
    val state = (data as? CoverageSelected)
    val hasScoreComponent = state?.extraCountryCodes != null

    // hasScore is true only when the selection carries extra country codes, and scrolling the body
    // reports the current step rather than an index to the listener.
    OnboardingContent(
        currentStep = currentStep,
        onboardingSteps = onboardingSteps,
        title = R.string.coverage_answer_title,
        subtitlePlain = 2131886097,
        hasScore = hasScoreComponent,
        commonClickEvents = commonClickEvents,
        onScroll = { commonClickEvents.onScrollProducts(currentStep) },
        screenBody = {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Unlike the remembered item classes, these click lambdas pass on whatever value
                // HeaderText hands them.
                item {
                    HeaderText(
                        state is CoverageSelected.DetailedChoice,
                        CoverageSelected.DetailedChoice(),
                        { commonClickEvents.onProductSelected(it) }
                    )
                }
                item {
                    HeaderText(
                        state is CoverageSelected.SimpleChoice,
                        CoverageSelected.SimpleChoice(),
                        { commonClickEvents.onProductSelected(it) }
                    )
                }
            }
        }
    )
}
