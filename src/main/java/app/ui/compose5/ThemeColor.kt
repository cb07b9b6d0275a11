/*
 * Reads a color from the current theme attribute. If it is missing, the result is 0, which is
 * transparent black. The result is remembered per context and attribute.
 */
package app.ui.compose5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun themeColorAttr(attrRes: Int): Color {
    val context = LocalContext.current
    return remember(context, attrRes) {
        with(context.obtainStyledAttributes(intArrayOf(attrRes))) {
            try {
                Color(getColor(0, 0))
            } finally {
                // Recycling in finally frees the typed array even when reading it fails.
                recycle()
            }
        }
    }
}
