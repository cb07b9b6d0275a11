package app.ui.insets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty spacer as large as the system insets on the given [sides] (e.g. the status bar for Top). */
@Composable
fun WindowInsetsSpacer(sides: WindowInsetsSides, modifier: Modifier = Modifier) {
    Spacer(modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(sides)))
}
