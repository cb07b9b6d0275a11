/*
 * Column content for the screen body. It fills the column with a ListItemComponent whose rows are
 * spaced 4dp apart. Its inner content comes from ScreenActionFunction, built with 2, the current
 * selection and the listener.
 */
package app.onboarding.ui

import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lazy.ListItemComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import app.ui.compose3.ColumnScope
import app.talnenix.ScreenActionFunction
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection

internal class ScreenBodyLambda(
    private val selectedItem: CoverageSelection.CoverageSelected?,
    private val commonClickEvents: AdaptiveOnboardingListener
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        item: ColumnScope,
        composer: Composer?,
        changed: Int
    ) {
        // weight belongs to ColumnScope, so with(item) is needed to reach it. The weight of 1f
        // lets the list take the column's leftover height, and the 16dp bottom padding follows it.
        ListItemComponent(
            modifier = with(item) { Modifier.weight(1f) }.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            content = ScreenActionFunction(2, selectedItem, commonClickEvents)
        )
    }
}
