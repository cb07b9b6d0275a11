/*
 * Draws a top bar with a back icon, a title read from a string resource, and a full-width logo
 * image. TopBar lays out the icon and title in a fixed-height Row. When useToolbar is set, it
 * hands them to Toolbar, which places them through SearchMeasurePolicy. TitleText converts the
 * resource's styled text to an AnnotatedString and derives its font size from the density. It
 * remembers both results, so they are recomputed only when their keys change.
 */
package app.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.compose5.SpannedTextConverter
import app.ui.compose5.TextUtils2
import app.ui.compose5.drawAnnotatedText
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import kotlin.math.floor
import kotlin.math.roundToInt

val topPadding = 10.dp
val horizontalPadding = 20.dp
val barHeight = 44.dp
val iconSize = 12.dp
val buttonSpacing = 8.dp
val textStart = horizontalPadding
val textStartMin = 16.sp
val textStartMax = 18.sp
val textOffset = (-4).sp

@Composable
fun Toolbar(
    textResId: Int,
    onNavigateUp: () -> Unit,
    hasBackHandler: Boolean,
    modifier: Modifier
) {
    // remember keeps one policy instance across recompositions, so Layout is handed the same
    // measurePolicy each time.
    val measurePolicy = remember { SearchMeasurePolicy }
    Layout(
        content = {
            ActionIcon(onNavigateUp, enabled = hasBackHandler)
            TitleText(textResId)
        },
        modifier = modifier.padding(start = horizontalPadding, top = topPadding).fillMaxWidth(),
        measurePolicy = measurePolicy
    )
}

@Composable
fun TopBar(textResId: Int, onBackClick: () -> Unit, modifier: Modifier = Modifier, hasBackHandler: Boolean = false, useToolbar: Boolean = false) {
    if (useToolbar) {
        Toolbar(textResId, onBackClick, hasBackHandler, modifier)
        return
    }
    Row(
        modifier = modifier.padding(start = horizontalPadding, top = topPadding).fillMaxWidth().height(barHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionIcon(onBackClick, enabled = hasBackHandler)
        TitleText(
            textResId,
            Modifier.weight(1.0f, true).padding(start = iconSize, end = buttonSpacing)
                .wrapContentHeight(Alignment.CenterVertically, unbounded = true)
        )
    }
}

@Composable
fun Logo(modifier: Modifier = Modifier, start: Dp = textStart) {
    Image(
        painter = painterResource(R.drawable.logo_full),
        contentDescription = null,
        modifier = modifier.fillMaxWidth().padding(top = start),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
fun TitleText(textResId: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val spannedText = remember(context, textResId) {
        val charSequence = context.getText(textResId)
        SpannedTextConverter.toAnnotatedString(charSequence, false)
    }
    // Only the font size and line spacing of this theme style are replaced below.
    val autoTextStyle = Typography.localTextStyles.current.regular18
    val drawStyle = remember(autoTextStyle, density) {
        val minSizePx = with(density) { textStartMin.toPx() }
        // Max size, trimmed to a whole number of pixels above the min size
        val fontSize = with(density) { (minSizePx + floor(textStartMax.toPx() - minSizePx)).roundToInt().toSp() }
        TextUtils2.withLegacyLineSpacingExtra(
            autoTextStyle.copy(fontSize = fontSize), textOffset, density, LineHeightStyle.Alignment.Center
        )
    }
    drawAnnotatedText(spannedText, drawStyle, EsimColorDefaults.localColors.current.textPrimary, modifier, TextOverflow.Ellipsis, 2)
}
