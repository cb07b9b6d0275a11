/*
 * Renders the option rows of the current onboarding question as a lazy column inside a caller's
 * Column. The class holds the question and the listener; Content must receive the enclosing
 * ColumnScope so the list can take the leftover height, while numberFunctionItems builds the rows.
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

class OnboardingCommonUiContent (
    val onboardingState: CoverageSelection.OnboardingQuestion?,
    val commonClickEvents: AdaptiveOnboardingListener
) {
    @Composable
    fun Content(scope: ColumnScope) {
        // Entering the scope brings Modifier.weight into reach, which exists only inside
        // ColumnScope or RowScope; weight(1f) lets the list fill the space left by siblings.
        with(scope) {
            LazyColumn (
                modifier = Modifier.weight(1f).padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy( 4.dp )
            ) {
                // Option rows of the current question
                numberFunctionItems(onboardingState, commonClickEvents)
            }
        }
    }
}
