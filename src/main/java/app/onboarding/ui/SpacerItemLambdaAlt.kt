/*
 * Lazy-list item content that emits a fixed 26dp-high Spacer, the same output as SpacerItemLambda.
 * The scope, composer and change flags passed to invoke are not used.
 */
package app.onboarding.ui

import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import app.ui.compose3.Spacer

internal class SpacerItemLambdaAlt : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        Spacer(modifier = Modifier.height(26.dp))
    }
}
