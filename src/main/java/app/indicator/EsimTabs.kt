/*
 * Renders a horizontal strip of equal-width tabs from a list and a selected index, styled entirely
 * by the passed style. TabRow sizes and borders the container, then hands each tab its selection
 * flag and a click that reports its index. TabItem picks the shape, colours and text style from
 * that flag. Selection is read only from state.selectedIndex, so a tap changes nothing on screen
 * until the host updates the state.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign

/**
 * Reusable tab strip: a single row of [TabItem]s wrapped in a bordered surface.
 *
 * The host owns the tab list ([EsimTabsUiState]) and the look ([EsimTabsStyle]).
 */

@Composable
fun TabRow(
    state: EsimTabsUiState,
    style: EsimTabsStyle,
    onTabSelected: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val filled = modifier.fillMaxWidth()
    // A fixed height is applied only when the style defines one.
    val sized = style.height?.let { filled.height(it) } ?: filled
    // The border comes before the padding, so containerPadding insets the tabs inside the border.
    // The container itself gets no background or clip.
    val container = sized
        .border(style.borderWidth, style.borderColor, style.containerShape)
        .padding(style.containerPadding)
    Row(modifier = container, verticalAlignment = Alignment.CenterVertically) {
        // If selectedIndex falls outside the tab indices, for example -1, no tab is drawn as
        // selected.
        state.tabs.forEachIndexed { index, tab ->
            val selected = index == state.selectedIndex
            // Weight 1f on every tab splits the width equally; with three tabs, each gets a third.
            TabItem(
                text = tab.title,
                selected = selected,
                style = style,
                onClick = { onTabSelected(index) },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun TabItem(
    text: String,
    selected: Boolean,
    style: EsimTabsStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = if (selected) style.selectedShape else style.unselectedShape
    // With a fixed strip height the tab stretches to fill it.
    val heightModifier = if (style.height != null) modifier.fillMaxHeight() else modifier
    // Clip before background and click keeps the fill and ripple inside the tab shape. Tapping an
    // already selected tab still calls onClick.
    val itemModifier = heightModifier
        .clip(shape)
        .background(
            if (selected) style.selectedBackgroundColor else style.unselectedBackgroundColor,
            shape,
        )
        .clickable(onClick = onClick)
        .padding(style.tabPadding)

    Row(modifier = itemModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = if (selected) style.selectedTextColor else style.unselectedTextColor,
            textAlign = TextAlign.Center,
            style = if (selected) style.selectedTextStyle else style.unselectedTextStyle,
        )
    }
}
