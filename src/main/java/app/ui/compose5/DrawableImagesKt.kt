/*
 * Shows Android Drawables in Compose, either from a resource id or passed in directly.
 * rememberDrawable loads a drawable, and optionally tints it, once per context, id and tint. The
 * image composables then size a Box and attach one of three drawBehind modifiers: intrinsic size
 * from the top-left corner, stretched over the whole area, or fitted and centred through
 * DrawableFitDrawer.
 */
@file:JvmName("DrawableImagesKt")

package app.ui.compose5

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import kotlin.math.roundToInt

/**
 * Fills the available width and takes its height from the drawable's aspect ratio. atSize chooses
 * between drawing at intrinsic size and fitting the drawable into the box.
 */
@Composable
fun drawResourceImage(
    id: Int,
    modifier: Modifier = Modifier,
    atSize: Boolean = false
) {
    val drawable = rememberDrawable(id)

    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .layout { measurable, constraints ->
                val width = constraints.maxWidth

                val intrinsicWidth = drawable?.intrinsicWidth ?: 0
                val intrinsicHeight = drawable?.intrinsicHeight ?: 0

                val hasIntrinsicSize = intrinsicWidth > 0 && intrinsicHeight > 0
                // For example, maxWidth 1080 with a 200×100 drawable gives a ratio of 2.0 and a
                // height of 540. A null drawable or a zero intrinsic size gives height 0.
                val height = if (hasIntrinsicSize) {
                    (width / (intrinsicWidth.toFloat() / intrinsicHeight.toFloat())).toInt()
                } else {
                    0
                }

                val childConstraints = Constraints.fixed(width, height)
                val placeable = measurable.measure(childConstraints)

                layout(width, height) {
                    placeable.place(0, 0)
                }
            }
            .then(
                if (atSize) {
                    Modifier.drawDrawableAt(drawable)
                } else {
                    Modifier.drawDrawableFitted(drawable, snap = false)
                }
            )
    )
}

/**
 * Sizes the Box to the drawable's intrinsic pixel size converted to dp. A null drawable, or a
 * drawable reporting -1 for no intrinsic size, gives 0 on that axis.
 */
@Composable
fun drawDrawableImage(
    drawable: Drawable?,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val width = with(density) { (drawable?.intrinsicWidth ?: 0).coerceAtLeast(0).toDp() }
    val height = with(density) { (drawable?.intrinsicHeight ?: 0).coerceAtLeast(0).toDp() }

    Box(
        modifier = modifier
            .size(width, height)
            .drawDrawableAt(drawable)
    )
}

@Composable
fun drawTintedResourceImage(
    id: Int,
    modifier: Modifier = Modifier,
    tint: Color? = null
) {
    val tintedDrawable = rememberDrawable(id, tint)
    drawDrawableImage(drawable = tintedDrawable, modifier = modifier)
}

@Composable
fun rememberDrawable(
    id: Int,
    tint: Color? = null
): Drawable? {
    val context = LocalContext.current
    // Keyed on context, id and tint, so the drawable is loaded again only when one of these
    // changes.
    return remember(context, id, tint) {
        val drawable: Drawable? = context.getDrawable(id)
        if (drawable == null) {
            null
        } else if (tint == null) {
            drawable
        } else {
            // mutate() gives this drawable its own state, so the tint does not reach other
            // drawables from the same resource that share constant state.
            drawable.mutate().apply {
                setTint(tint.toArgb())
            }
        }
    }
}

/**
 * Draws at intrinsic size from the top-left corner, with no scaling. Nothing is drawn for null or
 * for a non-positive intrinsic dimension.
 */
fun Modifier.drawDrawableAt(drawable: Drawable?): Modifier =
    drawBehind {
        if (drawable == null) return@drawBehind
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(drawContext.canvas.nativeCanvas)
        }
    }

/**
 * Stretches the drawable over the whole draw area with no aspect check, rounding to whole pixels.
 * For example, a 120.6×40.4 area gives bounds 0, 0, 121, 40.
 */
fun Modifier.drawDrawableForeground(drawable: Drawable?): Modifier =
    drawBehind {
        if (drawable == null) return@drawBehind
        val containerWidth = size.width
        val containerHeight = size.height
        drawable.bounds = IntRect(
            left = 0,
            top = 0,
            right = containerWidth.roundToInt(),
            bottom = containerHeight.roundToInt()
        ).toAndroidRect()
        drawable.draw(drawContext.canvas.nativeCanvas)
    }

/**
 * snap rounds only the centring offset to whole pixels; the scale is never rounded.
 */
fun Modifier.drawDrawableFitted(
    drawable: Drawable?,
    snap: Boolean
): Modifier = drawBehind(DrawableFitDrawer(drawable, snap))

/**
 * Loads the resource untinted and draws it at intrinsic size behind the content.
 */
@Composable
fun Modifier.drawResourceBehind(id: Int): Modifier {
    return drawDrawableAt(drawable = rememberDrawable(id))
}
