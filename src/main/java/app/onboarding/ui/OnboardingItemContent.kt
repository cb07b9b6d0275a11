/*
 * Draws one data-amount option button, marked selected when the item's selectedValue equals this
 * row's index, with a remembered ActionClick as its click handler.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

class OnboardingItemContent (
    val item: CoverageSelection.CoverageSelected.DataAmountItem?,
    val itemIndex: Int,
    val commonClickEvents: AdaptiveOnboardingListener
) {
    @Composable
    fun Content() {
        // With a null item the comparison is null against an Int, which is false, so the row shows
        // unselected.
        val isSelected = item?.selectedValue == itemIndex
        val onClick = remember(item, itemIndex, commonClickEvents) {
            ActionClick(item, itemIndex, commonClickEvents)
        }
        ActionButton( itemIndex, onClick, isSelected)
    }
}
