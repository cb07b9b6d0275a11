/*
 * Renders one list cell holding SectionTitle with its own fixed integer, differing from the header
 * cell only in that value. When shouldExecute declines, the group is skipped.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
class TextItemLambda : Function3<K.d_2, Composer, Int, Unit> {
    override fun invoke(
        scope: K.d_2,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            SectionTitle(
                2131886624,
                0,
                composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
