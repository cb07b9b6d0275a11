/*
 * Draws the DetailedChoice row of a lazy list through HeaderText and marks it selected when the
 * stored step data is already a DetailedChoice. The click handler is remembered against the
 * listener and the value, ignores whatever HeaderText passes to it, and always reports the freshly
 * built DetailedChoice.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.functions.TriFunction
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener

class ChoiceItemA(private val stepData: CoverageSelection, private val clickEvents: AdaptiveOnboardingListener) : TriFunction<LazyItemScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Int) {
        val value = CoverageSelected.DetailedChoice()
        HeaderText(
            stepData is CoverageSelected.DetailedChoice,
            value,
            remember(clickEvents, value) {
                return@remember { _: CoverageSelection ->
                    clickEvents.onProductSelected(value)
                }
            }
        )

    }

}
