package app.onboarding.ui

import app.functions.TriFunction
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lazy.LazyItemScope
import app.ui.compose3.Spacer

/**
 * Lazy list item that adds a fixed 26 dp vertical gap; composer and change flags are ignored.
 */
internal class SpacerItemLambda : TriFunction<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        Spacer(modifier = Modifier.height(26.dp))
    }
}
