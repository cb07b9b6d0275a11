/*
 * Draws a pill-shaped row of selectable segments, one per enum constant, and reports taps back to
 * the caller. SegmentedTabs fixes the enum to the active/expired tabs, supplies labels, a count
 * and a badge highlight rule, and delegates to EnumTabRow, which renders each tab as a
 * SegmentItem. No selection state is held here. The caller passes selectedTab in and must
 * recompose with a new value after onTabSelected fires for the highlight to move.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core_resources.widgets.ActiveExpiredSegmentView

/**
 * Every tab receives the same activeCount, so each segment shows a badge whenever activeCount is
 * positive. Only the ACTIVE tab's badge can be highlighted, and only while heightSelected is true.
 */
@Composable
fun SegmentedTabs(
    selectedTab: ActiveExpiredSegmentView.Tab,
    activeCount: Int,
    heightSelected: Boolean,
    modifier: Modifier = androidx.compose.ui.Modifier,
    onTabSelected: (ActiveExpiredSegmentView.Tab) -> Unit
) {
    EnumTabRow(
        tabs = ActiveExpiredSegmentView.Tab.entries,
        selectedTab = selectedTab,
        modifier = modifier,
        width = 80.dp,
        showCounts = true,
        countProvider = {activeCount},
        selectedProvider = { tab -> tab == ActiveExpiredSegmentView.Tab.ACTIVE && heightSelected},
        labelProvider = { tab ->
            when (tab) {
                // Any tab other than ACTIVE falls to the else branch and is labelled Expired.
                ActiveExpiredSegmentView.Tab.ACTIVE -> "Active"
                else -> "Expired"
            }
        },
        onTabSelected = onTabSelected
    )
}

/**
 * Tabs are drawn in list order, and a tab counts as selected when it equals selectedTab. So
 * exactly one segment is highlighted when selectedTab is in the list, and none otherwise. The
 * width parameter is a minimum per segment, not a fixed size.
 */
@Composable
fun <T : Enum<T>> EnumTabRow(
    tabs: List<T>,
    selectedTab: T,
    modifier: Modifier,
    width: Dp,
    showCounts: Boolean,
    countProvider: ((T) -> Int)? = null,
    selectedProvider: ((T) -> Boolean)? = null,
    labelProvider: @Composable (T) -> String,
    onTabSelected: (T) -> Unit
) {
    // The outer background and border share a 20 dp radius while segments use 16 dp, and the 2 dp
    // padding keeps the selected segment inset from the border. Putting fillMaxWidth before
    // wrapContentWidth lets the row take the parent's width yet center its segments inside it.
    Row(
        modifier = modifier
            .background(Color.h, RoundedCornerShape(20.dp))
            .border(1.dp, AppColors.LocalColors.current.accent, RoundedCornerShape(20.dp))
            .padding(2.dp)
            .fillMaxWidth()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        tabs.forEach { tab ->
            val label = labelProvider(tab)
            val isSelected = tab == selectedTab
            // A count is looked up only when showCounts is true and a provider is given. Otherwise
            // it is 0, which SegmentItem treats as no badge.
            val count = if (showCounts && countProvider != null) countProvider(tab) else 0
            // A null selectedProvider leaves every badge unhighlighted.
            SegmentItem(
                label = label,
                selected = isSelected,
                onClick = { onTabSelected(tab) },
                width = width,
                count = count,
                badgeHighlighted = selectedProvider?.invoke(tab) ?: false,
            )
        }
    }
}


/**
 * This composable is stateless: colors and text style switch only on selected, and the whole
 * segment, badge included, is one click target.
 */
@Composable
fun SegmentItem(label: String,
                selected: Boolean,
                onClick: () -> Unit,
                width : Dp,
                count: Int,
                badgeHighlighted : Boolean) {
    val backgroundColor = if (selected) AppColors.LocalColors.current.accent else Color.h
    val textColor = if (selected) AppColors.LocalColors.current.textOnAccent else AppColors.LocalColors.current.textSecondary
    val textStyle = if (selected) EsimTextStyles.LocalTextStyles.current.medium13 else EsimTextStyles.LocalTextStyles.current.regular13
    // badgeHighlighted alone chooses between the two badge colors, independently of whether the
    // segment is selected.
    val badgeBg = if (badgeHighlighted == true) Color.f else Color.d

    // Clip comes before background and clickable so that both the fill and the ripple follow the
    // 16 dp rounded shape. Because sizeIn only sets a minimum width, a long label makes the
    // segment wider.
    Row(
        modifier = androidx.compose.ui.Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clickable { onClick() }
            .sizeIn(minWidth = width)
            .padding(start = 10.dp, end = 10.dp, top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = textColor,
            style = textStyle
        )
        // A count of zero or below hides both the spacer and the badge.
        if (count>0){
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(4.dp))
            Box(
                modifier = androidx.compose.ui.Modifier
                    .sizeIn(minWidth = 20.dp)
                    .background(badgeBg, RoundedCornerShape(50))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // The number is capped at 9 and always followed by a plus, so a count of 12
                // renders as 9+.
                Text(
                    text = "${minOf(count, 9)}+",
                    style = EsimTextStyles.LocalTextStyles.current.regular11
                )
            }
        }
    }
}
