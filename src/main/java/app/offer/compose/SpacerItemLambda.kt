/*
 * Composes a bottom spacer whose height is the navigation-bar inset plus 113dp, which leaves room
 * below the last list items. For example, a 24dp inset gives a spacer 137dp tall.
 */
package app.offer.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val bottomPadding = WindowInsets.navigationBars
            .asPaddingValues()
            .calculateBottomPadding() + 113.dp
        Spacer(modifier = Modifier.height(bottomPadding))
    }
}
