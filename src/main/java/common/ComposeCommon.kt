package common

import android.graphics.drawable.Drawable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.compose5.SpannedTextConverter
import uikit.drawableBackground as kitDrawableBackground
import uikit.nonScaled as kitNonScaled
import uikit.pressScale as kitPressScale
import uikit.withDpFontSize
import uikit.withLineSpacing
import uikit.withoutFontPadding as kitWithoutFontPadding

/*
 * The Compose helpers the chat details, contact details and contacts tab screens read under these
 * names; each is the ui kit's (package uikit) helper of the same job.
 */

@Composable
fun rememberDrawable(resId: Int): Drawable? = uikit.rememberDrawable(resId)

@Composable
fun DrawableImage(resId: Int, modifier: Modifier = Modifier) {
    uikit.DrawableImage(resId, modifier)
}

@Composable
fun DrawableImage(drawable: Drawable?, modifier: Modifier = Modifier) {
    uikit.DrawableImage(drawable, modifier)
}

@Composable
fun ResourceImage(resId: Int, modifier: Modifier = Modifier) {
    uikit.ResourceImage(resId, modifier)
}

/** The drawable stretched behind the element's content. */
fun Modifier.drawableBackground(resId: Int): Modifier = kitDrawableBackground(resId)

fun Modifier.drawableBackground(drawable: Drawable?): Modifier = kitDrawableBackground(drawable)

fun Modifier.drawableResBackground(resId: Int): Modifier = kitDrawableBackground(resId)

fun Modifier.pressScale(interactionSource: InteractionSource): Modifier = kitPressScale(interactionSource)

/** clickable whose clicks go through the debounce (one click per interval). */
fun Modifier.debouncedClickable(onClick: () -> Unit): Modifier = composed {
    clickable(role = Role.Button, onClick = uikit.rememberDebouncedAction(onClick))
}

@Composable
fun rememberDebouncedAction(action: () -> Unit): () -> Unit = uikit.rememberDebouncedAction(action)

@Composable
fun <T> rememberDebouncedAction(action: (T) -> Unit): (T) -> Unit = uikit.rememberDebouncedAction(action)

@Composable
fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit = uikit.rememberDebouncedAction(onClick)

@Composable
fun <T> rememberDebouncedClick(onClick: (T) -> Unit): (T) -> Unit = uikit.rememberDebouncedAction(onClick)

@Composable
fun rememberOnClick(onClick: () -> Unit): () -> Unit = uikit.rememberDebouncedAction(onClick)

/** The status bar's height. */
@Composable
fun rememberStatusBarHeight(): Dp = uikit.statusBarOffset()

@Composable
fun themeAttrColor(attr: Int): Color = uikit.themeAttrColor(attr)

fun TextStyle.nonScaled(density: Density): TextStyle = kitNonScaled(density)

fun TextStyle.noFontScale(density: Density): TextStyle = kitNonScaled(density)

fun TextStyle.withoutFontPadding(): TextStyle = kitWithoutFontPadding()

fun TextStyle.noFontPadding(): TextStyle = kitWithoutFontPadding()

/** A font size of [size] dp, which the user's font scale does not change. */
fun TextStyle.withFontSize(size: Dp, density: Density): TextStyle = withDpFontSize(size, density)

/** lineSpacingExtra: each line the font size plus [extra] high, the text at [alignment]. */
fun TextStyle.withLineHeight(extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    withLineSpacing(extra, density, alignment)

/** A styled string as an AnnotatedString; with [withLinks] its links open on tap. */
fun toAnnotatedString(text: CharSequence, withLinks: Boolean): AnnotatedString = SpannedTextConverter.convert(text, withLinks)
