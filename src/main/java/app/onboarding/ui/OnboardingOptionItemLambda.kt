/*
 * Renders one duration chip. The chip is selected when the current data amount selection's
 * duration equals this option. Its click handler is a RefreshCountryAction over the selection, the
 * option and the listener. The handler sits in the remembered slot and is rebuilt whenever the
 * selection or option compares as changed or the listener instance differs.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composer
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlin.jvm.functions.Function3
class OnboardingOptionItemLambda(
    val selection: CoverageSelection.DataAmount.DataAmountItem?,
    val option: AdaptiveDuration,
    val viewModel: AdaptiveOnboardingListener,
) : Function3<K.d_2, Composer, Int, Unit> {
    override fun invoke(
        scope: K.d_2,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // A null selection makes the left side null, and option is non-null, so the chip is
            // never selected without a selection.
            val isSelected = selection?.duration == option
            val invalid = composer.changed(selection) or composer.changed(option) or composer.changedInstance(viewModel)
            // Reuse the cached click handler unless one of its inputs changed
            var onClick: Any? = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = RefreshCountryAction(
                    selection,
                    option,
                    viewModel
                )
                composer.updateRememberedValue(onClick)
            }
            DurationChip(
                isSelected,
                option,
                onClick as () -> Unit,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
