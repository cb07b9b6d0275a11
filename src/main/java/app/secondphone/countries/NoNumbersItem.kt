/*
 * Lazy-list item body that shows NoNumbersCard with the stored click callback, and skips the call
 * when the composer has nothing to redo.
 */
package app.secondphone.countries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class NoNumbersItem(val onClick: () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changedInt: Int
    ) = with(lazyItemScope) {
        if (composer.shouldExecute((changedInt and 17) != 16, changedInt and 1)) {
            NoNumbersCard(onClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
