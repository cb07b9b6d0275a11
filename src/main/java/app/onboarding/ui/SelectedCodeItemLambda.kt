/*
 * Lazy-list item for one WwExtraCountryCodes entry. It shows an ActionButton titled with the
 * entry's title, marked selected when the current selection holds these codes. Clicks go through
 * DispatchTripleAction with the selection, listener, codes and 0.
 */
package app.onboarding.ui

import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.WwExtraCountryCodes

internal class SelectedCodeItemLambda(
    private val selectedItem: CoverageSelection.CoverageSelected?,
    private val codes: WwExtraCountryCodes,
    private val commonClickEvents: AdaptiveOnboardingListener
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // A null selectedItem gives null here, so the comparison below is false and the button is
        // unselected.
        val selectedCodes = selectedItem?.codes()
        // Uses equals of WwExtraCountryCodes, not reference identity.
        val selected = selectedCodes == codes
        ActionButton(
            text = codes.title,
            selected = selected,
            onClick = DispatchTripleAction(selectedItem, commonClickEvents, codes, 0)
        )
    }
}
