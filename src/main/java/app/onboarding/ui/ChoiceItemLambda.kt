/*
 * Renders one country row for a choice list. The row is marked selected when the current
 * question's phone country code equals the item's code. Its click handler is a remembered
 * ModelUpdateAction built from the listener, the current selection and the item. That handler is
 * rebuilt when the item or selection compares as changed or the listener instance differs, then
 * passed with the selection flag to SpCountryItem.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composer
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import app.country.ui.SpCountryUi
import kotlin.jvm.functions.Function3
class ChoiceItemLambda(
    val viewModel: AdaptiveOnboardingListener,
    val selectedItem: CoverageSelection.OnboardingQuestion?,
    val item: SpCountryUi,
) : Function3<K.d_2, Composer, Int, Unit> {
    override fun invoke(
        scope: K.d_2,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // A null selection or a null phoneCountry makes the left side null, so the row is
            // unselected unless item.countryCode is also null.
            val isSelected = selectedItem?.phoneCountry?.countryCode == item.countryCode
            // Non-short-circuit or makes every changed check run on each pass, keeping slot reads
            // in a fixed order.
            val invalid = composer.changed(item) or composer.changed(selectedItem) or composer.changedInstance(viewModel)
            // Reuse the cached click handler unless one of its inputs changed
            var onClick: Any? = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = ModelUpdateAction(
                    viewModel,
                    selectedItem,
                    item
                )
                composer.updateRememberedValue(onClick)
            }
            SpCountryItem(
                isSelected,
                item,
                onClick as () -> Unit,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
