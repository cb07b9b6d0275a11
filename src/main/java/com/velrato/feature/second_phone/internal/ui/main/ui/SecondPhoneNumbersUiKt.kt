/*
 * Builds the Compose UI for a paged list of owned phone numbers: badges and labels, number cards,
 * an active/expired tab switch, an upgrade promo banner and empty-state hints.
 * SecondPhoneNumbersContentUi is the entry point: it shows the tab selector only when expanded,
 * renders one NumberCard per number and optionally a trailing promo item, and calls onLoadNextPage
 * when the list's last item comes into view. A single LazyListState is shared between the
 * end-of-list detection and the LazyColumn. The showNumbersState flag both disables card taps and
 * holds back page loads.
 */
@file:JvmName("SecondPhoneNumbersUiKt")
@file:JvmMultifileClass

package com.velrato.feature.second_phone.internal.ui.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.second_phone.R
import app.indicator.ActiveExpiredTab
import app.phone.validation.OwnedNumberRowUiState
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.PromoGradientEnd
import theme.PromoGradientStart

/**
 * Uppercased badge whose minimum 52x22 dp size keeps short text a readable pill; colours and type
 * come from LocalAppColors and LocalAppTypography, so it must run inside a composition that
 * provides them.
 */
@Composable
internal fun PhoneNumbersTitle() {
    Text(
        text = stringResource(R.string.second_phone_your_numbers).uppercase(),
        modifier = Modifier
            .background(LocalAppColors.current.badgeBackground, RoundedCornerShape(8.dp))
            .sizeIn(minWidth = 52.dp, minHeight = 22.dp)
            .padding(4.dp),
        color = LocalAppColors.current.badgeText,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.caption,
    )
}

@Composable
internal fun EmptyStateMessage() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.second_phone_empty_string).uppercase(),
            modifier = Modifier,
            color = LocalAppColors.current.hintText,
            style = LocalAppTypography.current.label,
        )
    }
}

/**
 * Same pill shape as PhoneNumbersTitle, but it takes the string resource id from the caller, uses
 * the inactive badge background, and takes its text colour from a fixed colour resource rather
 * than the theme.
 */
@Composable
internal fun StatusLabel(textRes: Int) {
    Text(
        text = stringResource(textRes).uppercase(),
        modifier = Modifier
            .background(LocalAppColors.current.inactiveBadgeBackground, RoundedCornerShape(8.dp))
            .sizeIn(minWidth = 52.dp, minHeight = 22.dp)
            .padding(4.dp),
        color = colorResource(2131100652),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.caption,
    )
}

/**
 * Rows stop responding to taps while isLoading is true, so onCall cannot fire during a load; the
 * title badge appears only for numbers that are still active.
 */
@Composable
internal fun NumberCard(
    card: OwnedNumberRowUiState,
    modifier: Modifier,
    onCall: (OwnedNumberRowUiState) -> Unit,
    onSelect: (OwnedNumberRowUiState) -> Unit,
    onEdit: (OwnedNumberRowUiState) -> Unit,
    isLoading: Boolean,
    onDelete: () -> Unit,
) {
    val shape = RoundedCornerShape(20.dp)
    // Both flags must be false; for example isExpired = false and isCancelled = true gives false,
    // so no badge is drawn.
    val isActive = !card.isExpired && !card.isCancelled
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        shape = shape,
        color = Color.Green,
    ) {
        Row(
            modifier = Modifier.clickable(enabled = !isLoading) { onCall(card) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isActive) {
                PhoneNumbersTitle()
            }
        }
    }
}

@Composable
internal fun TabSelector(
    selectedTab: ActiveExpiredTabUiState,
    onTabClicked: (ActiveExpiredTabUiState) -> Unit,
) {
    // TAB SELECTOR
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Passes the current selection through and forwards each tab click unchanged to the
        // caller.
        ActiveExpiredTab(selectedTab, 0, false) { onTabClicked(it) }
    }
}

@Composable
internal fun UpgradePromoCard(onClick: () -> Unit) {
    // Only the bottom corners are rounded. Clipping comes before clickable, so the ripple stays
    // inside this shape.
    val shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(shape)
            .clickable { onClick() }
            .background(
                Brush.verticalGradient(
                    0.0f to PromoGradientStart,
                    0.05f to PromoGradientStart,
                    1.0f to PromoGradientEnd,
                ),
                shape,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(start = 16.dp)
        ) {
            // Title and arrow icon sit 4 dp apart; the single-line ellipsis keeps a long title
            // from wrapping and pushing the icon down.
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = stringResource(R.string.second_phone_upgrade_promo_title),
                    modifier = Modifier,
                    color = Color.LightGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.caption,
                )
                Icon(
                    painter = painterResource(2131231701),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.LightGray,
                )
            }
            Text(
                text = stringResource(R.string.second_phone_upgrade_promo_subtitle),
                modifier = Modifier,
                color = LocalAppColors.current.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.caption,
            )
        }
        Image(
            painter = painterResource(2131231817),
            contentDescription = null,
        )
    }
}

@Composable
internal fun EmptyStateIcon() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is 16 dp plus 1 dp padding and is drawn rotated by 180 degrees; the label
        // follows 4 dp after it.
        Icon(
            painter = painterResource(2131231725),
            contentDescription = null,
            modifier = Modifier
                .padding(1.dp)
                .size(16.dp)
                .rotate(180.0f),
            tint = LocalAppColors.current.hintIcon,
        )
        Text(
            text = stringResource(2131886392).uppercase(),
            modifier = Modifier.padding(start = 4.dp),
            color = LocalAppColors.current.hintText,
            style = LocalAppTypography.current.label,
        )
    }
}

@Composable
fun SecondPhoneNumbersContentUi(
    showNumbersState: Boolean,
    isExpanded: Boolean,
    selectedTab: ActiveExpiredTabUiState,
    onTabClicked: (ActiveExpiredTabUiState) -> Unit,
    numbers: List<OwnedNumberRowUiState>,
    onNumberClicked: (OwnedNumberRowUiState) -> Unit,
    onMoreClicked: (OwnedNumberRowUiState) -> Unit,
    onCopyBtnClicked: (OwnedNumberRowUiState) -> Unit,
    onNumbersShown: Boolean,
    onShowOneMoreBannerClicked: () -> Unit,
    onLoadNextPage: () -> Unit,
) {
    // The same state object must drive both the LazyColumn and the end-of-list check below, or the
    // check would read the layout of a different list.
    val listState = rememberLazyListState()
    // True once the last item of the list is visible
    val shouldLoadNextPage = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
            lastVisibleIndex != null && lastVisibleIndex == layoutInfo.totalItemsCount - 1
        }
    }

    // Keyed on both values, the effect re-runs when either changes. After a load ends and
    // showNumbersState drops to false while the end is still visible, it requests the next page
    // again. Staying at the end with unchanged values does not repeat the call.
    LaunchedEffect(shouldLoadNextPage.value, showNumbersState) {
        if (shouldLoadNextPage.value && !showNumbersState) {
            onLoadNextPage()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .padding(horizontal = 20.dp)
    ) {
        // The tab selector is shown only in the expanded layout; otherwise the list starts
        // directly under the top padding.
        if (isExpanded) {
            TabSelector(selectedTab) { onTabClicked(it) }
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Items are addressed by position with no keys, so a row is tied to its index in
            // numbers rather than to a particular number.
            items(numbers.size) { index ->
                val card = numbers[index]
                // The callbacks are forwarded in this order: onMoreClicked becomes onSelect,
                // onCopyBtnClicked becomes onEdit, and onShowOneMoreBannerClicked becomes
                // onDelete. showNumbersState doubles as the card's loading flag.
                NumberCard(
                    card = card,
                    modifier = Modifier,
                    onCall = onNumberClicked,
                    onSelect = onMoreClicked,
                    onEdit = onCopyBtnClicked,
                    isLoading = showNumbersState,
                    onDelete = onShowOneMoreBannerClicked,
                )
            }
            // The promo is appended after the last number, so it counts toward totalItemsCount.
            // When it is shown, the next-page check fires only once the promo itself scrolls into
            // view.
            if (onNumbersShown) {
                item {
                    UpgradePromoCard(onShowOneMoreBannerClicked)
                }
            }
        }
    }
}
