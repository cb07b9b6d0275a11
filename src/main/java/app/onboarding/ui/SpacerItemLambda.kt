/*
 * Lazy-list item content that emits a Spacer with a fixed 26dp height. PaddingItemLambda gets its
 * gap from top padding instead, while the size here is set directly.
 */
package app.onboarding.ui

import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.compose3.Spacer

internal class SpacerItemLambda : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        Spacer(modifier = Modifier.height(26.dp))
    }
}
