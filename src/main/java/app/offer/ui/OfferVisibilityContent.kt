/*
 * Shows the state's included SMS text as a section label with 8 units of top padding inside an
 * animated visibility scope. A null text becomes an empty string, so the label is still emitted
 * when there is no text.
 */
package app.offer.ui

import kotlin.jvm.functions.Function3
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dialogs.UiState
import app.ui.compose3.PaddingModifiers

class OfferVisibilityContent(
    private val state: UiState
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        flags: Int
    ) {
        EsimSettingsScreens.SectionLabel(
            text = state.includedSmsText.orEmpty(),
            modifier = PaddingModifiers.paddingEachSideDefault(Modifier, 0f, 8f, 0f, 0f, 13),
            composer = composer,
            capi = 48
        )
    }
}
