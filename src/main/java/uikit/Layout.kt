package uikit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import kotlinx.coroutines.launch

/** The size of a list row's leading icon. */
val IconSize: Dp = 24.dp

/** The screens' side padding. */
val defaultPadding: Dp = 16.dp

/** Where an overlay (a search field over a header) sits in its box. */
val OverlayAlignment: Alignment = Alignment.TopCenter

/** A screen's background colour (the palette's background). */
val ScreenBackground: Color = AppColors.background

/** The height of a top bar's row. */
private val TopBarRowHeight = 56.dp

/** The status bar's height, the top offset of content drawn under it. */
@Composable
fun statusBarOffset(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

/** A screen's content area: the whole screen less the status and navigation bars. */
fun contentInsetsModifier(): Modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()

/**
 * A top bar: the [title] slot (the back icon and title) at the start of the row, the [actions] at
 * its end when there are any, and [bottomContent] under the row.
 */
@Composable
fun TopBar(
    title: @Composable () -> Unit,
    actions: (@Composable () -> Unit)? = null,
    bottomContent: @Composable () -> Unit = {},
) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(TopBarRowHeight).padding(horizontal = defaultPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            title()
            Spacer(Modifier.weight(1f))
            actions?.invoke()
        }
        bottomContent()
    }
}

/**
 * A dashed border of [width] (0 = one pixel) with corners of [cornerRadius], drawn over the
 * element's bounds.
 */
fun Modifier.dashedBorder(width: Dp, cornerRadius: Dp, color: Color): Modifier =
    drawBehind {
        val strokeWidth = if (width == 0.dp) 1f else width.toPx()
        val dash = 6.dp.toPx()
        val gap = 4.dp.toPx()
        val inset = strokeWidth / 2
        drawRoundRect(
            color = color,
            topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
            size = androidx.compose.ui.geometry.Size(size.width - strokeWidth, size.height - strokeWidth),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = Stroke(width = strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, gap))),
        )
    }

/** When the element gains focus (a field in a scrolling form), it is scrolled into view. */
fun Modifier.bringIntoViewOnFocus(): Modifier = composed {
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    bringIntoViewRequester(requester).onFocusEvent { state ->
        if (state.isFocused) scope.launch { requester.bringIntoView() }
    }
}

/**
 * Places a screen's column under the status bar: [topOffset] is the status bar's height in pixels;
 * the column is at least [topBarHeight] high, the height of the top bar it starts with.
 */
fun Modifier.contentPadding(topOffset: Int, topBarHeight: Dp): Modifier = composed {
    val top = with(androidx.compose.ui.platform.LocalDensity.current) { topOffset.toDp() }
    padding(top = top).heightIn(min = topBarHeight)
}
