package coreui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.compose5.SpannedTextConverter
import uikit.drawableBackground as uikitDrawableBackground

/*
 * The Compose helpers the blocked-numbers screen reads under these names; each is the ui kit's
 * (package uikit) helper of the same job.
 */

/** The alignments (Alignment's companion: Center, CenterHorizontally ...). */
val AppAlignment: Alignment.Companion = Alignment.Companion

@Composable
fun DrawableIcon(resId: Int, modifier: Modifier = Modifier) {
    uikit.DrawableIcon(resId, modifier)
}

@Composable
fun DrawableImage(resId: Int, modifier: Modifier = Modifier) {
    uikit.DrawableImage(resId, modifier)
}

/** The drawable of [resId] stretched behind the element's content. */
fun Modifier.drawableBackground(resId: Int): Modifier = uikitDrawableBackground(resId)

/** The click wrapper that lets one click through per interval. */
@Composable
fun rememberClickHandler(onClick: () -> Unit): () -> Unit = uikit.rememberClickHandler(onClick)

/** [rememberClickHandler] for a click that carries its row. */
@Composable
fun <T> rememberItemClickHandler(onClick: (T) -> Unit): (T) -> Unit = uikit.rememberClickHandler(onClick)

/** A styled string resource as an AnnotatedString; with [withLinks] its links open on tap. */
fun CharSequence.toAnnotatedString(withLinks: Boolean): AnnotatedString = SpannedTextConverter.convert(this, withLinks)
