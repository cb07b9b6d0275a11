package util

import android.graphics.drawable.Drawable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import uikit.clickableWithoutRipple
import uikit.nonScaled as kitNonScaled
import uikit.withDefaults
import uikit.withLineSpacing
import uikit.withoutFontPadding as kitWithoutFontPadding

/*
 * The Compose helpers the title sheet and the state components read under these names; each is
 * the ui kit's (package uikit) helper of the same job.
 */

fun TextStyle.nonScaled(density: Density): TextStyle = kitNonScaled(density)

fun TextStyle.withDensity(density: Density): TextStyle = kitNonScaled(density)

fun TextStyle.withoutFontPadding(): TextStyle = kitWithoutFontPadding()

/** The attributes the style leaves unspecified are taken from TextStyle.Default. */
fun TextStyle.normalized(): TextStyle = withDefaults()

/** lineSpacingExtra: each line the font size plus [extra] high, the text at [alignment]. */
fun TextStyle.withLineHeight(extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    withLineSpacing(extra, density, alignment)

@Composable
fun drawableResource(resId: Int): Drawable? = uikit.rememberDrawable(resId)

@Composable
fun DrawableImage(drawable: Drawable?, modifier: Modifier = Modifier) {
    uikit.DrawableImage(drawable, modifier)
}

@Composable
fun rememberSingleClick(onClick: () -> Unit): () -> Unit = uikit.rememberSingleClick(onClick)

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickableWithoutRipple(onClick)

/** Text in [style] and [color]. */
@Composable
fun AppText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(text = text, modifier = modifier, color = color, style = style, maxLines = maxLines, overflow = overflow)
}
