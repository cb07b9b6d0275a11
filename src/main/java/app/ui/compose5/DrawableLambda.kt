/*
 * Kind 0 is a measure block: the child gets the full maximum width and a height from the captured
 * drawable's aspect ratio, the same rule drawResourceImage uses. Any other kind builds a lazy-list
 * item body that shows a white text button, then runs it with the scope, composer and int it
 * receives. Because content is reused for both, its meaning depends on kind.
 */
package app.ui.compose5

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.button.TextButton

// Runs one of several captured lambda bodies, chosen by kind.
class DrawableLambda(
    private val content: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // content is read as a Drawable only for kind 0. For other kinds it must be a ()
                // -> Unit click action, or the cast throws ClassCastException.
                val drawable = content as Drawable?
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val width = constraints.maxWidth

                val intrinsicWidth = drawable?.intrinsicWidth ?: 0
                val intrinsicHeight = drawable?.intrinsicHeight ?: 0

                // Height follows the drawable's aspect ratio at the full available width
                val height = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    (width / (intrinsicWidth.toFloat() / intrinsicHeight.toFloat())).toInt()
                } else {
                    0
                }

                // Constraints.fixed forces the child to exactly this size, whatever it would
                // request.
                val placeable = measurable.measure(Constraints.fixed(width, height))
                return measureScope.layout(width, height) {
                    placeable.place(0, 0)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val itemContent = callActionItem(content as () -> Unit)
                    as (LazyItemScope, Composer, Int) -> Unit
                itemContent(p1 as LazyItemScope, p2 as Composer, p3 as Int)
                return Unit
            }
        }
    }
}

/**
 * Returns an item body: a button with the string resource as its text, a white background and a
 * transparent border, padded 36 dp from the top. remember(onClick) keeps the same click wrapper
 * until a different action arrives.
 */
private fun callActionItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    TextButton(
        text = stringResource(2131886383),
        textColor = Color(0xFF1F2333),
        yOffset = 0.dp,
        modifier = Modifier.padding(top = 36.dp),
        borderColor = Color.Transparent,
        backgroundColor = Color.White,
        onClick = remember(onClick) {
            { onClick() }
        }
    )
}
