/*
 * Lazy-list item that makes a 26 dp gap from an empty Spacer with top padding instead of an
 * explicit height, and it reads none of its arguments.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.TriFunction
class SpacerItem : TriFunction<LazyItemScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Int) {
        Spacer(
            modifier = Modifier.padding(
                top = 26.dp
            )
        )

    }

}
