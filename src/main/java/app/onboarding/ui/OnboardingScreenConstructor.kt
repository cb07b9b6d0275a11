/*
 * Supplies a column's body as a lazy list of duration options for one onboarding question. Through
 * weight with fill set, the list takes the height left in the surrounding column, keeps 16 dp free
 * below itself and spaces its items 4 dp apart.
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
import app.functions.TriFunction
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener

class OnboardingScreenConstructor(
    private val step: CoverageSelection.OnboardingQuestion,
    private val clickEvents: AdaptiveOnboardingListener
) : TriFunction<ColumnScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(columnScope: ColumnScope, p2: Any?, p3: Int) {
        LazyColumn(
            modifier = with(columnScope) { Modifier.weight(1.0f, true) }
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            content = remember(step, clickEvents) {
                DurationListContent(step, clickEvents)
            }
        )

    }

}
