/*
 * Draws a pill-shaped row of selectable tabs with optional count badges. ActiveExpiredTab
 * remembers two mapper objects, keyed on index and enabled, and passes them with every
 * ActiveExpiredTabUiState entry into the generic TabRow. TabRow works out each tab's label,
 * selection, badge count and badge colour flag, and hands them to TabItem, which styles the chip
 * and draws a capped badge. Selection is not held here: a click only reports the tab through
 * onTabSelected, so the caller must pass back the new selectedTab.
 */
package app.indicator

import J0.i0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.errors.ErrorMessages
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState

@Composable
fun ActiveExpiredTab(
    selectedTab: ActiveExpiredTabUiState,
    index: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onTabSelected: (ActiveExpiredTabUiState) -> Unit,
) {
    // remember keyed on index rebuilds the mapper only when index changes, so TabRow gets the same
    // lambda across recompositions.
    val indexMapper = remember(index) { ExpiredTabIndexMapper(index) }
    val enabledMapper = remember(enabled) { ExpiredTabEnabledMapper(enabled) }

    // isScrollable is true here, and that is what lets badge counts through in TabRow; with false
    // every badge count would become 0.
    TabRow(
        tabs = ActiveExpiredTabUiState.entries,
        selectedTab = selectedTab,
        modifier = modifier,
        tabWidth = 80.dp,
        isScrollable = true,
        badgeCount = indexMapper,
        isVisible = enabledMapper,
        labelProvider = TabContentLambda(0),
        onTabSelected = onTabSelected,
    )
}

@Composable
fun <T : Enum<T>> TabRow(
    tabs: List<T>,
    selectedTab: T,
    modifier: Modifier,
    tabWidth: Dp,
    isScrollable: Boolean,
    badgeCount: ((T) -> Int)?,
    isVisible: ((T) -> Boolean)?,
    labelProvider: TabContentLambda,
    onTabSelected: (T) -> Unit,
) {
    // One shape serves both background and border, so the fill and the 1dp outline share the same
    // rounded corners.
    val shape = RoundedCornerShape(20.dp)
    val backgroundColor = i0_2.g
    val colors = EsimColorDefaults.localColors.current
    val borderColor = colors.bgPrimary
    Row(
        modifier = modifier
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .padding(2.dp)
            .wrapContentWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Tabs render in list order; a selectedTab that is not in tabs leaves every chip
        // unselected.
        tabs.forEach { tab ->
            val label = labelProvider(tab)
            val isSelected = tab == selectedTab

            // The badge count falls back to 0 when scrolling is off or no mapper is given, and
            // visibility falls back to false when isVisible is null; the click lambda captures
            // this tab.
            TabItem(
                label = label,
                selected = isSelected,
                onClick = { onTabSelected(tab) },
                width = tabWidth,
                badgeCount = if (isScrollable) badgeCount?.invoke(tab) ?: 0 else 0,
                isVisible = isVisible?.invoke(tab) ?: false,
            )
        }
    }
}

@Composable
fun TabItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    width: Dp,
    badgeCount: Int,
    isVisible: Boolean,
) {
    val colors = EsimColorDefaults.localColors.current
    // Selected chips take the primary background and text colour, while unselected ones share the
    // row background and use the disabled text colour.
    val backgroundColor = if (selected) colors.bgPrimary else i0_2.g
    val contentColor = if (selected) colors.textPrimary else colors.textDisabled
    val textStyle =
        if (selected) Typography.localTextStyles.current.medium13 else Typography.localTextStyles.current.regular13
    // isVisible only switches the badge colour; whether a badge appears depends on badgeCount
    // alone.
    val badgeColor = if (isVisible) i0_2.e else i0_2.c
    // Clip comes before background and clickable, so both the fill and the touch ripple keep the
    // 16dp rounded shape; sizeIn keeps each chip at least the tab width.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable(
                onClick = { onClick() }
            )
            .sizeIn(minWidth = width)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = label,
            color = contentColor,
            style = textStyle,
        )

        // A count of zero or less draws neither the spacer nor the badge.
        if (badgeCount > 0) {
            Spacer(Modifier.width(4.dp))
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = 20.dp)
                    .background(
                        color = badgeColor,
                        shape = CircleShape
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                // Counts are capped before formatting: 3 is passed as 3, while 12 is passed as 9
                // with "+" as the second argument.
                Text(
                    text = ErrorMessages.formatBadgeCount(minOf(badgeCount, 9), "+"),
                    style = Typography.localTextStyles.current.regular11
                )
            }
        }
    }
}
