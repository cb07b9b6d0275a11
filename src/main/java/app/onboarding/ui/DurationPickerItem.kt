/*
 * Draws one DurationButton for a single duration option and shows it as selected when the current
 * question's duration equals that option. A null question leaves the button unselected.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.functions.TriFunction
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.OnboardingQuestion
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener

class DurationPickerItem(private val durationFilter: OnboardingQuestion?, private val duration: NumberDuration, private val clickEvents: AdaptiveOnboardingListener) : TriFunction<LazyItemScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Int) {
        DurationButton(
            selected = durationFilter?.duration == duration,
            duration = duration,
            onClick = remember(durationFilter, duration, clickEvents) {
                DurationUpdateAction(durationFilter, duration, clickEvents)
            }
        )

    }

}
