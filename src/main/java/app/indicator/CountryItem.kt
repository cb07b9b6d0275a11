/*
 * Builds a full-width, 60dp-high list row with rounded ends, showing a cropped flag followed by
 * the country labels. The caller's modifier is extended in steps: optional press scaling, then
 * sizing with clip and background, then an optional click, then start padding. The resulting Row
 * lays out the flag and the labels. One MutableInteractionSource is shared by the press-scale and
 * click modifiers, so the scale reacts to the same presses that fire the click.
 */
package app.indicator

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors

/**
 * Row for country lists. Shows flag + title (+ optional subtitle)
 * on a background bar with rounded ends. Clickable only when [onClick] is not null.
 */

private val largeCornerShape = RoundedCornerShape(20.dp)
private val smallCornerShape = RoundedCornerShape(8.dp)

private val flagWidth = 38.dp
private val flagHeight = 28.dp

/**
 * @param forceLtr When true, the labels are laid out left-to-right regardless of the locale.
 * @param pressable When true, applies the press-scale effect driven by the row's interaction source.
 */
@Composable
fun CountryItemContent(
    flagResId: Int,
    countryName: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    forceLtr: Boolean = false,
    subtitleStyle: TextStyle = localTextStyles.current.regular16.copy(
        fontWeight = androidx.compose.ui.text.font.l_2.k,
    ),
    pressable: Boolean = false,
) {
    val clickHandler = onClick ?: {}
    // When onClick is null an empty lambda is passed, so rememberDebouncedAction is called on
    // every composition regardless. Its result is attached only when onClick is not null.
    val stableClick = rememberDebouncedAction(onAction = clickHandler)
    // Remembered so the same source survives recomposition instead of being recreated each time.
    val interactionSource = remember { MutableInteractionSource() }

    val baseModifier = if (pressable) {
        // Applied to the caller's modifier before sizing, so the scale wraps the whole row
        // including its background.
        modifier.pressScale(interactionSource = interactionSource)
    } else {
        modifier
    }

    // Clipping to the 20dp corners before a rectangular background gives the bar its rounded ends.
    val backgroundModifier = baseModifier
        .fillMaxWidth()
        .height(60.dp)
        .clip(largeCornerShape)
        .background(AppColors.itemBackground, RectangleShape)

    // Placed after the clip, so the indication stays inside the rounded bar. Without onClick the
    // row has no click semantics, and the shared source gets no presses from a click.
    val clickHandlerModifier = if (onClick != null) {
        backgroundModifier
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                role = Role.Button,
                onClick = stableClick,
            )
    } else {
        backgroundModifier
    }

    // The padding sits inside the clickable area, so the 16dp start inset is still tappable; the
    // other sides get none.
    val itemModifier = clickHandlerModifier
        .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)

    val labelsContent: @Composable () -> Unit = {
        CountryItemLabels(
            title = countryName.orEmpty(),
            subtitle = subtitle,
            subtitleStyle = subtitleStyle,
        )
    }

    Row(
        modifier = itemModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = flagResId),
            contentDescription = null,
            modifier = Modifier
                .width(flagWidth)
                .height(flagHeight)
                .clip(smallCornerShape),
            contentScale = ContentScale.Crop,
        )

        // Only the labels get the overridden direction; the Row, and so the flag's side, still
        // follows the locale.
        if (forceLtr) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                labelsContent()
            }
        } else {
            labelsContent()
        }
    }
}
