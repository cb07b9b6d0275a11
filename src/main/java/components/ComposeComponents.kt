package components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import uikit.drawableBackground as kitDrawableBackground
import uikit.paintImage
import uikit.pressScale as kitPressScale
import uikit.withIncludeFontPadding as kitWithIncludeFontPadding
import uikit.withLineSpacing
import uikit.withRoundedFontSize as kitWithRoundedFontSize

/*
 * The Compose helpers the balance dialog, contact details, contact edit screens and the verification-required popup read under these
 * names; the drawing, click and text-style ones are the ui kit's (package uikit) helpers of the same job.
 */

/** The height of a screen's top bar. */
val TopBarHeight: Dp = 56.dp

val titleBarHeight: Dp = TopBarHeight

private val TopBarShadowHeight = 4.dp

/** A screen's column: the whole screen below the status bar and above the navigation bar. */
fun screenModifier(): Modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()

fun screenContentModifier(): Modifier = screenModifier()

/** A top bar: the [navigationIcon] at the start, the [title] filling the row, the [actions] at the end when there are any. */
@Composable
fun TopBar(
    navigationIcon: @Composable () -> Unit,
    actions: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(TopBarHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationIcon()
        Box(Modifier.weight(1f)) { title() }
        actions?.invoke()
    }
}

@Composable
fun titleBar(
    navigationIcon: @Composable () -> Unit,
    actions: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
) {
    TopBar(navigationIcon, actions, title)
}

/** The soft shadow under a top bar, over the content's top edge. */
@Composable
fun TopBarShadow() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(TopBarShadowHeight)
            .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.25f), Color.Transparent)))
    )
}

@Composable
fun topBarShadow() {
    TopBarShadow()
}

@Composable
fun BackIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = EsimColorDefaults.localColors.current.iconPrimary)
    }
}

@Composable
fun MoreIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = EsimColorDefaults.localColors.current.iconPrimary)
    }
}

/** A close (X) button: [filled] sets the icon on a round secondary background; taps reach [onClick] while [enabled]. */
@Composable
fun CloseButton(modifier: Modifier, onClick: () -> Unit, filled: Boolean, enabled: Boolean) {
    val colors = EsimColorDefaults.localColors.current
    IconButton(onClick = onClick, modifier = if (filled) modifier.background(colors.bgSecondary, CircleShape) else modifier, enabled = enabled) {
        Icon(Icons.Filled.Close, contentDescription = null, tint = colors.iconPrimary)
    }
}

@Composable
fun drawableImage(resId: Int, modifier: Modifier = Modifier) {
    uikit.DrawableImage(resId, modifier)
}

@Composable
fun drawableIcon(resId: Int, modifier: Modifier = Modifier) {
    uikit.DrawableIcon(resId, modifier)
}

fun Modifier.drawableBackground(resId: Int): Modifier = kitDrawableBackground(resId)

fun Modifier.pressScale(interactionSource: InteractionSource): Modifier = kitPressScale(interactionSource)

@Composable
fun rememberDrawablePainter(resId: Int): Painter = uikit.rememberResourcePainter(resId)

fun Modifier.paintDrawable(painter: Painter, sizeToIntrinsics: Boolean): Modifier = paintImage(painter, sizeToIntrinsics)

@Composable
fun rememberClickHandler(onClick: () -> Unit): () -> Unit = uikit.rememberClickHandler(onClick)

/** A font size of [sizeDp] dp. */
fun TextStyle.withLegacyDpFontSize(sizeDp: Int, density: Density): TextStyle = uikit.withLegacyDpFontSize(this, sizeDp, density)

fun TextStyle.withLegacyLineSpacingExtra(extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    withLineSpacing(extra, density, alignment)

fun TextStyle.withRoundedFontSize(density: Density): TextStyle = kitWithRoundedFontSize(density)

fun TextStyle.withIncludeFontPadding(): TextStyle = kitWithIncludeFontPadding()

/** The style in [weight], and with [letterSpacing] when one is given. */
fun withWeight(style: TextStyle, weight: FontWeight, letterSpacing: TextUnit = TextUnit.Unspecified): TextStyle =
    style.copy(fontWeight = weight, letterSpacing = if (letterSpacing == TextUnit.Unspecified) style.letterSpacing else letterSpacing)

/** [text] in [style] and [color]; with [maxLines] > 0 it is clamped to that many lines and ellipsized, with 0 it is not clamped. */
@Composable
fun clampedText(text: String, style: TextStyle, color: Color, modifier: Modifier?, maxLines: Int) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color,
        style = style,
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        overflow = if (maxLines > 0) androidx.compose.ui.text.style.TextOverflow.Ellipsis else androidx.compose.ui.text.style.TextOverflow.Clip,
    )
}

/**
 * At least as wide as [text] set in [style] on one line, rounded up to whole dp (a TextView's
 * legacy width); measured again when the text or style changes.
 */
fun Modifier.minDpWidthNeedRemeasuring(text: String, style: TextStyle): Modifier = composed {
    val measurer = androidx.compose.ui.text.rememberTextMeasurer()
    val textWidth = androidx.compose.runtime.remember(text, style) { measurer.measure(text, style, maxLines = 1).size.width }
    layout { measurable, constraints ->
        val minWidthPx = kotlin.math.ceil(textWidth / density).toInt().dp.roundToPx()
        val minWidth = minWidthPx.coerceIn(constraints.minWidth, constraints.maxWidth)
        val placeable = measurable.measure(
            androidx.compose.ui.unit.Constraints(minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight)
        )
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
