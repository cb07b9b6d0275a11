/*
 * Builds the congratulation dialog's content. Close and thanks clicks are wrapped in debounced
 * actions that forward a CongratAction, and the background drawable is loaded. The dialog gets a
 * fixed width and a height that follows the drawable's aspect ratio. Everything is rendered
 * through the sized CongratContent overload inside ProvideCongratStyle, so that content reads a
 * CongratViewConfiguration as its LocalViewConfiguration.
 */
package com.velrato.core.ui.widgets.congrat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.R
import compose.rememberDebouncedAction
import compose.rememberDrawable
import congrat.CongratViewConfiguration

internal val DialogWidthDp = 160.dp

@Composable
internal fun CongratContent(
    title: String,
    text: String,
    onAction: (CongratAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current

    val onCloseClick = rememberDebouncedAction {
        onAction(CongratAction.OnCloseClick)
    }
    val onThanksClick = rememberDebouncedAction {
        onAction(CongratAction.OnThanksClick)
    }

    val background = rememberDrawable(R.drawable.bg_congrat)

    val widthPx = with(density) { DialogWidthDp.roundToPx() }

    val bgWidth = background?.intrinsicWidth ?: 0
    val bgHeight = background?.intrinsicHeight ?: 0

    // Height that keeps the background's aspect ratio at the dialog width
    val dialogHeight = if (bgWidth > 0)
        // Example: a 300x450 px drawable at a 420 px width gives 420*450/300 = 630 px, converted
        // back to dp. A missing drawable, or one without a positive intrinsic width, gives 0.dp
        // instead of dividing by zero.
        with(density) {
            ((widthPx * bgHeight).toFloat() / bgWidth).toInt().toDp()
        } else {
            0.dp
        }

    ProvideCongratStyle {
        CongratContent(
            title = title,
            text = text,
            dialogWidth = DialogWidthDp,
            dialogHeight = dialogHeight,
            onCloseClick = onCloseClick,
            background = background,
            onThanksClick = onThanksClick
        )
    }
}

@Composable
private fun ProvideCongratStyle(content: @Composable () -> Unit) {
    val viewConfiguration = LocalViewConfiguration.current

    // Keyed on the ambient configuration, so the wrapper is rebuilt only when that configuration
    // changes.
    val congratViewConfiguration = remember(viewConfiguration) {
        CongratViewConfiguration(viewConfiguration)
    }

    CompositionLocalProvider(
        LocalViewConfiguration provides congratViewConfiguration,
        content = content
    )
}
