/*
 * Keeps the inputs of a search onboarding list and, when invoked inside a ColumnScope, shows them
 * in a LazyColumn whose rows come from searchOnboardingItems, which receives every stored field
 * unchanged.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

class SearchOnboardingContent(
    val entries: List<*>,
    val filters: List<*>,
    val searchText: String,
    val listener: AdaptiveOnboardingListener,
    val dataAmountItem: CoverageSelection.CoverageSelected.DataAmountItem?
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {

        // weight is a ColumnScope extension, so the modifier can only be built inside this scope.
        with(scope) {
            // The weight gives the list the column's leftover height, a bounded height that
            // LazyColumn needs in order to scroll.
            LazyColumn(
                modifier = Modifier
                    .weight(
                        weight = 1f,
                        fill = true
                    )
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                searchOnboardingItems(entries, filters, searchText, listener, dataAmountItem)
            }
        }
    }
}
