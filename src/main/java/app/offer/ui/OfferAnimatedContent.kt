/*
 * Renders one target of an animated content switch. A non-null target shows an info card titled
 * with that string and subtitled with the state's included SMS subtitle. A null target shows a
 * full-width spacer 2 units high. Each branch sits in its own replace group, so the composer keeps
 * the two layouts apart when the target changes.
 */
package app.offer.ui

import app.functions.ItemContentRenderer
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dialogs.UiState
import app.ui.compose3.PaddingModifiers
import app.ui.compose3.SizeModifiers
import app.ui.compose3.Spacer

class OfferAnimatedContent(
    private val state: UiState
) : ItemContentRenderer<AnimatedContentScope, String?, Composer, Int, Unit>{
    override fun invoke(
        scope: AnimatedContentScope,
        targetState: String?,
        composer: Composer,
        capi: Int
    ) {
        val modifier = Modifier.Companion
        if (targetState != null) {
            // This must be paired with the endReplaceGroup below. Every start left unmatched would
            // corrupt the group structure of the surrounding composition.
            composer.startReplaceGroup(-1_612_598_767)
            // The flags passed down are ((capi shr 3) and 14) or 384. For example, capi 16 gives
            // 16 shr 3 = 2, then 2 and 14 = 2, then 2 or 384 = 386.
            EsimSettingsScreens.InfoCard(
                title = targetState,
                subtitle = state.includedSmsSubtitle,
                modifier = PaddingModifiers.symmetricPaddingDefault(modifier, 0f, 8f, 1),
                composer = composer,
                capi = capi shr 3 and 14 or 384
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1_612_379_225)
            Spacer.render(
                composer,
                SizeModifiers.fillMaxWidth(
                    SizeModifiers.height(modifier, 2f),
                    1f
                )
            )
            composer.endReplaceGroup()
        }
    }

}
