/*
 * Renders the coverage choice list as a LazyColumn that takes the remaining height of its parent
 * column. It is an extension on ColumnScope, which makes Modifier.weight available, and the item
 * builder is remembered per selection and listener, so the same PlanCoverageListContent instance
 * is reused until either of them changes.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

class OnboardingScreenContent2(
    private val coverageSelection: CoverageSelection.CoverageSelected?,
    private val clickEvents: AdaptiveOnboardingListener
) {
    @Composable
    operator fun ColumnScope.invoke() {
       
        LazyColumn(
            modifier = Modifier.weight(1f, true).padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            content = remember(coverageSelection, clickEvents) {
                PlanCoverageListContent(coverageSelection = coverageSelection, clickEvents = clickEvents)
            }
        )

    }
}
