/*
 * Composable lambda that draws a row item: an image loaded through the Glide Compose integration
 * from state.phoneFlagRes, followed by a CaptionText showing state.phoneCountryName.
 */
package plan.details.ui

import I.R0_2
import I.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.plan.details.PlanSummaryUiState

internal class PlanLogoRowContent(private val state: PlanSummaryUiState) : am.n_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val phoneFlagResState = state.phoneFlagRes
            // Modifier order is kept as written: x0_2.j with 4f comes first, then R0_2.j with 30f
            // and 22f, and G0.d_2.a with P.g_2.a(8f) is applied last.
            val modifier = G0.d_2.a(
                R0_2.j(x0_2.j(Modifier, 0.0f, 0.0f, 4f, 0.0f, 11), 30f, 22f),
                P.g_2.a(8f)
            )
            com.bumptech.glide.integration.compose.a_2.a(
                phoneFlagResState,
                modifier,
                null,
                a1.e_2.a_2.a,
                null,
                null,
                composer,
                24624,
                1000
            )
            // Only summary's country name is passed; the other arguments use fixed values.
            CaptionText(0, 6, 0L, composer, null, state.phoneCountryName)
        } else {
            composer.O()
        }
        return Unit
    }
}
