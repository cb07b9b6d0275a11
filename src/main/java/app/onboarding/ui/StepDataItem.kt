/*
 * Draws the OnboardingQuestion row through HeaderText. The row is selected when the stored step
 * data is an OnboardingQuestion, which a null never is. The remembered click handler ignores the
 * value HeaderText passes and always reports the OnboardingQuestion created in this call to the
 * listener.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.functions.TriFunction
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener

class StepDataItem(private val stepData: CoverageSelection?, private val clickEvents: AdaptiveOnboardingListener) : TriFunction<LazyItemScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Int) {
        val value = CoverageSelection.OnboardingQuestion()
        HeaderText(
            stepData is CoverageSelection.OnboardingQuestion,
            value,
            remember(clickEvents, value) {
                return@remember { _: CoverageSelection ->
                    clickEvents.onProductSelected(value)
                }
            }
        )

    }

}
