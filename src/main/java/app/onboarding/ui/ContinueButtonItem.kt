/*
 * Holds the listener so a lazy list can show one padded action row whose click calls
 * onContinueClicked; StepListBuilder adds it when both country lists are empty and the empty
 * message is set.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ActionRow
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener

class ContinueButtonItem(
    val clickEvents: AdaptiveOnboardingListener
) {

    // List item shown when nothing matches the entered text
    @Composable
    fun Content(lazyItemScope: LazyItemScope) {

        ActionRow(
            modifier = Modifier.padding(top = 58.dp),
            onClick = { clickEvents.onContinueClicked() }
        )
    }
}
