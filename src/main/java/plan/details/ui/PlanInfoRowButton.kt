/*
 * Composable lambda that draws a CaptionText with text from h1.f_2.b and a colour value from
 * h1.a_2.a, both read by resource id, on a modifier built by C.C_2.d from onClick.
 */
package plan.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class PlanInfoRowButton(private val onClick: () -> Unit) : am.n_2 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Only bits 0 and 4 of changed are tested; 16 alone makes the second argument false and
        // the body is skipped through O.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val joined = h1.f_2.b(2131886502, composer)
            CaptionText(
                0,
                0,
                h1.a_2.a(2131100636, composer),
                composer,
                C.C_2.d(Modifier, false, null, null, onClick, 15),
                joined
            )
        } else {
            composer.O()
        }
        return Unit
    }
}
