/*
 * Shows an error-and-retry screen as a lazy list item, 58 dp below the top, whose click runs a
 * ShowStepAction for this instance's listener and step. The action is remembered with those two
 * values as keys, so the same click handler survives recomposition until either of them changes.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ErrorRetryScreen
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel

class StepItemContent(
    private val clickEvents: AdaptiveOnboardingListener,
    private val step: AdaptiveOnboardingViewModel.Step
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ErrorRetryScreen(
            modifier = Modifier.padding(top = 58.dp),
            onClick = remember(clickEvents, step) { ShowStepAction(clickEvents, step) }
        )

    }
}
