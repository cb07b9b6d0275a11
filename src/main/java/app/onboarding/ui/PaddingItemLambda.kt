/*
 * Lazy-list item content that emits only a Spacer with 26dp top padding. It leaves a fixed gap
 * between list sections regardless of scope or composer.
 */
package app.onboarding.ui

import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.compose3.Spacer

internal class PaddingItemLambda : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        Spacer(modifier = Modifier.padding(top = 26.dp))
    }
}
