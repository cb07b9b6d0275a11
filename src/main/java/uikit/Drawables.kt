package uikit

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.ui.compose5.drawDrawableForeground
import app.ui.compose5.drawDrawableImage
import app.ui.compose5.themeColorAttr
import kotlin.math.max
import kotlin.math.roundToInt

/** The drawable of [resId], tinted with [tint] when one is given (app.ui.compose5's loader). */
@Composable
fun rememberDrawable(resId: Int, tint: Color? = null): Drawable? = app.ui.compose5.rememberDrawable(resId, tint)

/** The drawable at its intrinsic size. */
@Composable
fun DrawableImage(drawable: Drawable?, modifier: Modifier = Modifier) {
    drawDrawableImage(drawable, modifier)
}

@Composable
fun DrawableImage(resId: Int, modifier: Modifier = Modifier) {
    drawDrawableImage(rememberDrawable(resId), modifier)
}

/** The icon of [resId] at its intrinsic size, tinted with [tint] when one is given. */
@Composable
fun DrawableIcon(resId: Int, modifier: Modifier = Modifier, tint: Color? = null) {
    drawDrawableImage(rememberDrawable(resId, tint), modifier)
}

/** The drawable of [resId] stretched behind the content, over the element's whole area. */
fun Modifier.drawableBackground(resId: Int): Modifier = composed { drawDrawableForeground(rememberDrawable(resId)) }

fun Modifier.drawableBackground(drawable: Drawable?): Modifier = drawDrawableForeground(drawable)

@Composable
@JvmName("drawableBackgroundOf")
fun drawableBackground(modifier: Modifier, resId: Int): Modifier = modifier.drawableBackground(resId)

fun Modifier.drawableBehind(resId: Int): Modifier = drawableBackground(resId)

fun Modifier.imageBackground(resId: Int): Modifier = drawableBackground(resId)

/** [modifier] with [drawable] stretched behind its content. */
fun drawDrawable(modifier: Modifier, drawable: Drawable?): Modifier = modifier.drawDrawableForeground(drawable)

/** [modifier] with [drawable] stretched over its content. */
fun drawDrawableForeground(modifier: Modifier, drawable: Drawable?): Modifier =
    modifier.drawWithContent {
        drawContent()
        drawDrawable(drawable, size)
    }

/** The drawable scaled to cover the whole area, keeping its aspect ratio, centred and cropped at the edges. */
fun Modifier.drawableCover(drawable: Drawable?): Modifier =
    drawBehind {
        val d = drawable ?: return@drawBehind
        val iw = d.intrinsicWidth
        val ih = d.intrinsicHeight
        if (iw <= 0 || ih <= 0) {
            drawDrawable(d, size)
            return@drawBehind
        }
        val scale = max(size.width / iw, size.height / ih)
        val w = (iw * scale).roundToInt()
        val h = (ih * scale).roundToInt()
        val left = ((size.width - w) / 2).roundToInt()
        val top = ((size.height - h) / 2).roundToInt()
        drawIntoCanvas { canvas ->
            canvas.save()
            canvas.nativeCanvas.clipRect(0f, 0f, size.width, size.height)
            d.setBounds(left, top, left + w, top + h)
            d.draw(canvas.nativeCanvas)
            canvas.restore()
        }
    }

private fun DrawScope.drawDrawable(drawable: Drawable?, area: Size) {
    if (drawable == null) return
    drawable.setBounds(0, 0, area.width.roundToInt(), area.height.roundToInt())
    drawIntoCanvas { drawable.draw(it.nativeCanvas) }
}

/** A Painter over an Android Drawable (any kind: vector, bitmap, shape, layer list), drawn over the painter's area. */
class DrawablePainter(source: Drawable?) : Painter() {
    // Its own copy of the drawable's state, so the alpha and colour filter set here do not reach
    // other drawables loaded from the same resource.
    private val drawable: Drawable? = source?.mutate()
    private var colorFilter: ColorFilter? = null
    private var alpha = 1f

    override val intrinsicSize: Size
        get() {
            val d = drawable ?: return Size.Unspecified
            return if (d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
                Size(d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
        }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        val d = drawable ?: return
        d.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        colorFilter?.let { d.colorFilter = it.asAndroidColorFilter() }
        drawDrawable(d, size)
    }
}

@Composable
fun rememberResourcePainter(id: Int): Painter {
    val drawable = rememberDrawable(id)
    return remember(drawable) { DrawablePainter(drawable) }
}

@Composable
fun rememberImagePainter(id: Int): Painter = rememberResourcePainter(id)

@Composable
fun drawablePainter(id: Int): Painter = rememberResourcePainter(id)

/** The icon of [iconRes] as a painter, tinted with [tint] when one is given. */
@Composable
fun rememberTintedIcon(iconRes: Int, tint: Color? = null): Painter {
    val drawable = rememberDrawable(iconRes, tint)
    return remember(drawable) { DrawablePainter(drawable) }
}

/** Paints [painter] over the element (Modifier.paint; sizeToIntrinsics sizes the element to the painter). */
fun Modifier.paintImage(painter: Painter, sizeToIntrinsics: Boolean): Modifier =
    paint(painter, sizeToIntrinsics = sizeToIntrinsics, contentScale = ContentScale.Fit)

fun Modifier.drawPainter(painter: Painter, sizeToIntrinsics: Boolean): Modifier = paintImage(painter, sizeToIntrinsics)

fun Modifier.drawIcon(painter: Painter, sizeToIntrinsics: Boolean): Modifier = paintImage(painter, sizeToIntrinsics)

/** The icon of [id], at its intrinsic size unless [modifier] sizes it, tinted with [tint] when one is given. */
@Composable
fun ResourceIcon(id: Int, modifier: Modifier = Modifier, tint: Color? = null) {
    Image(
        painter = rememberResourcePainter(id),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        colorFilter = tint?.let { ColorFilter.tint(it) },
    )
}

/** The image of [id]; with [fillBounds] it is stretched to the element's size, else fitted into it. */
@Composable
fun ResourceImage(id: Int, modifier: Modifier = Modifier, fillBounds: Boolean = false) {
    Image(
        painter = rememberResourcePainter(id),
        contentDescription = null,
        modifier = modifier,
        contentScale = if (fillBounds) ContentScale.FillBounds else ContentScale.Fit,
    )
}

/** The colour of the theme attribute [attr] (app.ui.compose5's reader). */
@Composable
fun themeAttrColor(attr: Int): Color = themeColorAttr(attr)
