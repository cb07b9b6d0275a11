/*
 * Fills a top bar row with one icon button that runs the constructor's click callback; the button
 * has no title.
 */
package app.discount3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import topbar.TopBarIconButton

internal class EsimTopBarContent(private val onNavigationClick: () -> Unit) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        TopBarIconButton(
            painterResource = 2131231691,
            onNavigationClick = onNavigationClick,
            title = null
        )
    }
}
