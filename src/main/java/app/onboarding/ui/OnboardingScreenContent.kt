/*
 * Produces a column-scoped composable lambda that shows the data amount items in a lazy list. The
 * items are spaced 4 dp apart, the list takes the column's leftover height through weight, and 16
 * dp of space is left below it.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

fun OnboardingScreenContent(
    dataAmountItems: List<CoverageSelection.CoverageSelected.DataAmountItem>,
    selectedDataAmount: CoverageSelection.CoverageSelected.DataAmountItem,
    isEnabled: Boolean,
    onboardingListener: AdaptiveOnboardingListener,
): @Composable ColumnScope.() -> Unit = {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .weight(1f)
            .padding(bottom = 16.dp),
        content = remember(isEnabled, dataAmountItems, selectedDataAmount, onboardingListener) {
            // The list content is rebuilt only when one of the four remembered keys changes, such
            // as toggling isEnabled or picking another selected item; other recompositions reuse
            // the existing content.
            DataAmountItemsBuilder(
                isEnabled,
                dataAmountItems,
                selectedDataAmount,
                onboardingListener)
        }
    )
}
