/*
 * Draws the second-phone home bottom bar. A rounded dark panel holds a row of equal-width
 * icon-and-label tabs, with a shadow image sliding behind the selected tab and a thin accent
 * indicator under the panel. Each tab's width, and so the centre of the selected tab, comes from
 * the available width divided by the item count. The shadow and the indicator animate to that
 * centre together. Selection belongs to the caller: a click only calls onTabClick, and the bar
 * moves once a new state.selectedTab arrives.
 */
package app.secondphone.home2

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.AppColors
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab

/**
 * Height of the tab row, which also sets the height of the rounded panel around it.
 */
private val BOTTOM_BAR_HEIGHT = 69.dp
private val BAR_CORNER_RADIUS = 20.dp
private val BAR_BACKGROUND_COLOR = Color(0xFF191921)
private val TAB_HORIZONTAL_PADDING = 2.dp
private val TAB_BOTTOM_PADDING = 10.dp
private val TAB_ICON_SIZE = 24.dp
private val TAB_ICON_TEXT_SPACING = 4.dp
/**
 * The label starts at 8 and auto-sizes between 5 and 9 in 0.25sp steps. All three values are
 * converted from dp.
 */
private val TAB_TEXT_SIZE = 8.dp
private val TAB_TEXT_MIN_SIZE = 5.dp
private val TAB_TEXT_MAX_SIZE = 9.dp
private val INDICATOR_WIDTH = 42.dp
private val INDICATOR_HEIGHT = 2.dp
private val INDICATOR_CORNER_RADIUS = 2.dp
/**
 * Size of the shadow image, which is centred on the selected tab through shadowX.
 */
private val SHADOW_WIDTH = 106.dp
private val SHADOW_HEIGHT = 44.dp

/**
 * The list order sets the left-to-right tab order and the indices used to place the indicator. The
 * integers are drawable resource ids handed to painterResource.
 */
val SECOND_PHONE_BOTTOM_BAR_ITEMS = listOf(
    SecondPhoneHomeBottomBarItemUiState(SpHomeTab.History, "History", 2131231207),
    SecondPhoneHomeBottomBarItemUiState(SpHomeTab.Keyboard, "Keypad", 2131231205),
    SecondPhoneHomeBottomBarItemUiState(SpHomeTab.Contacts, "Contacts", 2131231203),
    SecondPhoneHomeBottomBarItemUiState(SpHomeTab.Messages, "Messages", 2131231194),
    SecondPhoneHomeBottomBarItemUiState(SpHomeTab.Settings, "Settings", 2131231072)
)

/**
 * Draws one tab cell with its icon above a label, stacked from the bottom and tinted by selection.
 * The whole cell is clickable and shows no ripple.
 */
@Composable
private fun SecondPhoneHomeBottomBarItem(
    item: SecondPhoneHomeBottomBarItemUiState,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The palette has no tab colours of its own: the selected tab takes the primary text colour, the others the
    // secondary one, and the indicator the accent.
    val contentColor = if (isSelected) AppColors.primary else AppColors.secondary
    // Needed for the dp-to-sp conversions of the label sizes below.
    val density = LocalDensity.current
    // Modifier order matters here. The horizontal padding comes before clickable, so the 2dp side
    // gaps are outside the touch area. The bottom padding comes after it, so the 10dp under the
    // label still reacts to taps.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = TAB_HORIZONTAL_PADDING)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(bottom = TAB_BOTTOM_PADDING),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint lets one drawable serve both the selected and unselected states.
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(TAB_ICON_SIZE),
            colorFilter = ColorFilter.tint(contentColor)
        )
        // minLines and maxLines of 2 below reserve two label lines in every tab, so icons line up
        // whatever the title length. autoSize shrinks the text before any ellipsis.
        Spacer(Modifier.height(TAB_ICON_TEXT_SPACING))
        // Text sizes are given in dp so they don't follow the system font scale
        BasicText(
            text = item.title,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = contentColor,
                fontSize = with(density) { TAB_TEXT_SIZE.toSp() },
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            autoSize = TextAutoSize.StepBased(
                minFontSize = with(density) { TAB_TEXT_MIN_SIZE.toSp() },
                maxFontSize = with(density) { TAB_TEXT_MAX_SIZE.toSp() },
                stepSize = 0.25.sp
            )
        )
    }
}

/**
 * Expects each tab to appear once in state.items. A tab missing from the list is never shown as
 * selected, but the shadow and indicator fall back to the first cell.
 */
@Composable
fun SecondPhoneHomeBottomBar(
    state: SecondPhoneHomeBottomBarUiState,
    onTabClick: (SpHomeTab) -> Unit,
    modifier: Modifier
) {
    // An empty list draws nothing, which also avoids dividing by zero in tabWidth.
    if (state.items.isEmpty()) return
    BoxWithConstraints(modifier = modifier) {
        // This matches each weight(1f) cell when the row fills maxWidth. Example: 360dp across 5
        // items gives 72dp per tab.
        val tabWidth = maxWidth / state.items.size
        val selectedIndex = state.items.indexOfFirst { it.tab == state.selectedTab }
        // Horizontal center of the selected tab; falls back to the first tab
        val selectedCenterX = tabWidth * (selectedIndex.coerceAtLeast(0) + 0.5f)
        // One shared 200 ms spec keeps the shadow and the indicator moving in step.
        val animationSpec = tween<Dp>(durationMillis = 200, easing = LinearOutSlowInEasing)
        val indicatorX by animateDpAsState(
            targetValue = selectedCenterX - INDICATOR_WIDTH / 2,
            animationSpec = animationSpec,
            label = "indicatorX"
        )
        val shadowX by animateDpAsState(
            targetValue = selectedCenterX - SHADOW_WIDTH / 2,
            animationSpec = animationSpec,
            label = "shadowX"
        )
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(BAR_CORNER_RADIUS))
                    .background(BAR_BACKGROUND_COLOR)
            ) {
                // Drawn before the row, so it stays behind the tabs. The panel's rounded clip
                // trims it at the edges: for the first 72dp tab, shadowX is 36 - 53 = -17dp.
                Image(
                    painter = painterResource(2131231080),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(x = shadowX)
                        .size(SHADOW_WIDTH, SHADOW_HEIGHT)
                )
                // Bottom alignment keeps the cells' content on the bottom edge of the 69dp row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(BOTTOM_BAR_HEIGHT),
                    verticalAlignment = Alignment.Bottom
                ) {
                    state.items.forEach { item ->
                        SecondPhoneHomeBottomBarItem(
                            item = item,
                            isSelected = item.tab == state.selectedTab,
                            onClick = { onTabClick(item.tab) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
            // A strip below the panel as tall as the indicator. Only the bottom corners are
            // rounded, so the indicator sits flush against the panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(INDICATOR_HEIGHT)
            ) {
                Box(
                    modifier = Modifier
                        .offset(x = indicatorX)
                        .size(INDICATOR_WIDTH, INDICATOR_HEIGHT)
                        .background(
                            AppColors.accent,
                            RoundedCornerShape(
                                bottomEnd = INDICATOR_CORNER_RADIUS,
                                bottomStart = INDICATOR_CORNER_RADIUS
                            )
                        )
                )
            }
        }
    }
}
