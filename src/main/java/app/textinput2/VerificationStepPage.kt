package app.textinput2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * One page of a verification step (app.verification.ui2's VerificationStepScreen): [content]
 * scrolls in the height the [bottomBar] leaves free, inside [contentPadding]; [bottomPadding] is the
 * page's outer padding: at both sides (as FormComponents' ScaffoldWithBottomBar pads its column)
 * and under the bar.
 */
@Composable
fun VerificationStepPage(
    bottomBar: @Composable () -> Unit,
    bottomPadding: Dp,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = bottomPadding)) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding),
            content = content,
        )
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = bottomPadding)) {
            bottomBar()
        }
    }
}
