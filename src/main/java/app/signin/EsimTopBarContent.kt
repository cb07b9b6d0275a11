/*
 * Draws the top bar's trailing title through TopBarTitle with the held callback, and skips the
 * whole group when the changed bits show nothing needs redrawing.
 */
package app.signin

import I.M0_2
import androidx.compose.runtime.Composer
import authui.TopBarTitle

internal class EsimTopBarContent(
    @JvmField val onBackClick: () -> Unit
) : (M0_2, Composer, Int) -> Unit {
    override fun invoke(scope: M0_2, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TopBarTitle(2131886126, 2131886138, 0, composer, onBackClick)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
