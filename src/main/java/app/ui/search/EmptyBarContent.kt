/*
 * Supplies empty trailing content for a top bar's row slot.
 */
package app.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.EmptyBarContent() {
}
