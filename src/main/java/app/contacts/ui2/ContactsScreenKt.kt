/*
 * Builds bottom-sheet content: a title beside a close button, above a capped, scrolling list of
 * contact rows. ContactsSheet turns each ContactActionRowUiState into a ContactActionRow. It
 * reports a tap through onRowClick with the row's position in rows, and the close button through
 * onCancelClick. scrollEdgeFade masks the list edges that have more content beyond them.
 * sampleContacts supplies three fixed rows of the same state type.
 */
package app.contacts.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import components.withWeight
import theme.LocalTextStyles
import uikit.DrawableImage
import uikit.drawableBackground
import uikit.pressScale
import uikit.rememberClickHandler
import uikit.rememberIndexedClickHandler

/**
 * Each row is 60dp plus 1dp outer padding on both sides, so it is 62dp tall. Three rows take 186dp
 * and fit; a fourth makes the list scroll.
 */
private val maxListHeight = 188.dp
/**
 * Used both as the sheet's inner padding and as the length of each edge fade.
 */
private val contentPadding = 20.dp
private val topPadding = contentPadding
private val titleEndPadding = 8.dp

/**
 * Passes one interaction source to both pressScale and the clickable, so the scale effect and the
 * unbounded ripple follow the same presses.
 */
@Composable
fun CloseButton(onClick: () -> Unit) {
    // Remembered so the source survives recomposition; a new source on each pass would drop a
    // press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // The button shows only an image, so this localized text is what accessibility services
    // announce for it.
    val closeDescription = stringResource(R.string.close)
    Box(
        modifier = Modifier
            .pressScale(interactionSource)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, color = colorResource(R.color.ripple)),
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) { contentDescription = closeDescription },
        contentAlignment = Alignment.Center,
    ) {
        DrawableImage(R.drawable.icon_close_grey)
    }
}

@Composable
fun ContactsSheet(
    title: AnnotatedString,
    rows: ArrayList<ContactActionRowUiState>,
    onRowClick: (Int) -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tap callbacks go through these handlers rather than being called directly; the row handler
    // takes the row's index.
    val rowClickHandler = rememberIndexedClickHandler(onRowClick)
    val cancelClickHandler = rememberClickHandler(onCancelClick)
    val scrollState = rememberScrollState()
    // Read once here, because stringResource must be called in composition; it becomes the
    // subtitle of rows whose isUnblock is true.
    val unblockText = stringResource(R.string.unblock)
    // The background is drawn before the inset padding, so it reaches behind the navigation bar
    // while the content stays above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawableBackground(R.drawable.bg_bottom_sheet)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(contentPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Weight 1f gives the title whatever width the close button leaves. Text longer than
            // three lines is clipped, not ellipsized.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = titleEndPadding),
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Clip,
                maxLines = 3,
                style = withWeight(LocalTextStyles.current.headline, FontWeight.Medium, 0.01.em),
            )

            CloseButton(onClick = cancelClickHandler)
        }

        // The fade modifier comes before verticalScroll, so it masks the fixed viewport rather
        // than the scrolled content, and the fades stay at the edges.
        Column(
            modifier = Modifier
                .padding(top = topPadding)
                .fillMaxWidth()
                .heightIn(max = maxListHeight)
                .scrollEdgeFade(scrollState)
                .verticalScroll(scrollState),
        ) {
            // Each onClick captures the loop index, so onRowClick receives the position in rows,
            // not the row's key.
            rows.forEachIndexed { index, row ->
                ContactActionRow(
                    phone = row.phone,
                    flagPhone = row.flagPhone,
                    icon = row.icon,
                    subtitle = if (row.isUnblock) unblockText else null,
                    onClick = { rowClickHandler(index) },
                )
            }
        }
    }
}

/**
 * Fades the viewport's top edge while it can scroll back and its bottom edge while it can scroll on,
 * each over [contentPadding], so rows cut by the viewport fade out instead of ending sharply.
 */
private fun Modifier.scrollEdgeFade(scrollState: ScrollState): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            // The content is drawn first so that the DstIn rectangles can mask it. The offscreen
            // layer limits that masking to the list's own pixels.
            drawContent()
            // Capped at half the height so the two fades never overlap. For example, 20dp at
            // density 2 is 40px, but a 60px viewport caps it at 30px.
            val fade = contentPadding.toPx().coerceAtMost(size.height / 2)
            // At the top of the list nothing is hidden above, so no top fade is drawn.
            if (scrollState.canScrollBackward) {
                drawRect(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black), startY = 0f, endY = fade),
                    size = size.copy(height = fade),
                    blendMode = BlendMode.DstIn,
                )
            }
            // Fades the last fade pixels from opaque to transparent, but only while more rows lie
            // below.
            if (scrollState.canScrollForward) {
                drawRect(
                    Brush.verticalGradient(listOf(Color.Black, Color.Transparent), startY = size.height - fade, endY = size.height),
                    topLeft = androidx.compose.ui.geometry.Offset(0f, size.height - fade),
                    size = size.copy(height = fade),
                    blendMode = BlendMode.DstIn,
                )
            }
        }

/**
 * Three fixed rows with the same icon. Each has isUnblock false, so no row shows a subtitle.
 * flagPhone is the phone without its leading plus sign.
 */
val sampleContacts = listOf(
    ContactActionRowUiState(
        key = "1",
        phone = "+79161234567",
        flagPhone = "79161234567",
        icon = R.drawable.ui_ic_block_add_white,
        isUnblock = false,
    ),
    ContactActionRowUiState(
        key = "2",
        phone = "+79031234567",
        flagPhone = "79031234567",
        icon = R.drawable.ui_ic_block_add_white,
        isUnblock = false,
    ),
    ContactActionRowUiState(
        key = "3",
        phone = "+74951234567",
        flagPhone = "74951234567",
        icon = R.drawable.ui_ic_block_add_white,
        isUnblock = false,
    ),
)
