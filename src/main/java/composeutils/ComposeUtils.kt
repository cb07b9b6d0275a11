package composeutils

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.ui.compose5.drawDrawableForeground
import uikit.drawableBackground
import uikit.nonScaled
import uikit.themeAttrColor
import uikit.withDpFontSize
import uikit.withoutFontPadding as noFontPaddingStyle

/*
 * The Compose helpers the chat list reads under these names; each is the ui kit's (package uikit)
 * helper of the same job.
 */

/** The colour of the theme attribute [attr]. */
@Composable
fun attrColor(attr: Int): Color = themeAttrColor(attr)

/** [drawable] stretched behind the element's content. */
fun Modifier.drawDrawable(drawable: Drawable?): Modifier = drawDrawableForeground(drawable)

/** The drawable of [resId] stretched behind the element's content. */
fun Modifier.drawableBackground(resId: Int): Modifier = drawableBackground(resId)

@Composable
fun rememberDrawable(resId: Int): Drawable? = uikit.rememberDrawable(resId)

/** The click wrapper that lets one click through per interval. */
@Composable
fun rememberSingleClick(onClick: () -> Unit): () -> Unit = uikit.rememberSingleClick(onClick)

@Composable
fun <T> rememberSingleClick(onClick: (T) -> Unit): (T) -> Unit = uikit.rememberSingleClick(onClick)

/** A font size of [size] dp, which the user's font scale does not change. */
fun TextStyle.withFixedFontSize(size: Dp, density: Density): TextStyle = withDpFontSize(size, density)

fun TextStyle.withoutFontPadding(): TextStyle = noFontPaddingStyle()

/** The style at font scale 1. */
fun TextStyle.withoutFontScaling(density: Density): TextStyle = nonScaled(density)
