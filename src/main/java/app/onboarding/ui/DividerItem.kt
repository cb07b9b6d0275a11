/*
 * Lazy-list item that adds a fixed 26 dp vertical gap by giving an empty Spacer that height, and
 * it ignores the scope, item and index it is given.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.TriFunction
class DividerItem : TriFunction<LazyItemScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Int) {
        Spacer(modifier = Modifier.height(26.dp))
    }

}
