/*
 * Fills the space left in a Column with the primary background colour; weight(1f) gives it the
 * height that remains after unweighted siblings such as a header.
 */
package app.support.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import supportchat2.WidgetConfig

@Composable
fun ColumnScope.SupportChatBackground(uiState: WidgetConfig) {
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .background(colorResource(R.color.backgroundPrimary))
    )
}
