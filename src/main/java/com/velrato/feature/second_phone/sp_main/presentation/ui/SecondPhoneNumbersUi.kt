/*
 * Compose UI for a paged list of second phone numbers, where each card shows a flag, two name
 * lines, the formatted number, and "more" and "copy" actions. SecondPhoneNumbersContentUi is the
 * entry point: it can show Active/Expired tabs above a LazyColumn and renders each number through
 * SecondPhoneItem. SecondPhoneItem works out the flag, names and formatted number, then passes
 * them to the private SecondPhoneItemContent, which only lays them out. All clicks go straight
 * back to the caller through callbacks. The only state kept here is the list's scroll state, the
 * remembered flag lookup and a derived "scrolled to end" flag that drives onLoadNextPage.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import android.telephony.PhoneNumberUtils
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.styles.faintGlass
import com.velrato.core.ui_compose.styles.navyBlue
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.R as CommonR
import com.velrato.core_resources.widgets.ActiveExpiredSegmentView
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.utils.SPDisplayHelper

/**
 * Stateless layout for one card: every text value and the flag resource arrive ready-made, so this
 * only places them and routes clicks. A tap on the card body calls onPhoneClicked, while each of
 * the two icons has its own handler.
 */
@Composable
private fun SecondPhoneItemContent(
    shape: RoundedCornerShape,
    phone: SecondPhone,
    onPhoneClicked: (SecondPhone) -> Unit,
    showBanner: Boolean,
    onClick: () -> Unit,
    flagResId: Int,
    displayName: String,
    phoneDisplayName: String,
    formattedPhone: String?,
    onMoreClicked: (SecondPhone) -> Unit,
    onCopyClicked: (SecondPhone) -> Unit
) {
    // Modifier order matters here: the border and clip use the same shape, and placing clip before
    // clickable keeps the ripple inside the rounded corners instead of filling the bounding
    // rectangle.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = AppColors.LocalAppColors.current.bgSecondary,
                shape = shape
            )
            .clip(shape)
            .clickable {
                // Taps on the icons do not reach this handler, because the inner clickable
                // modifiers take the event first.
                onPhoneClicked(phone)
            }
        ,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(top = 10.dp, bottom = 14.dp, start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The flag is decorative, so it has no content description.
            Image(
                modifier = Modifier.size(32.dp),
                painter = painterResource(flagResId),
                contentDescription = null
            )

            // weight(1f) gives the text column whatever width is left, so the fixed-size icon row
            // on the right keeps its 32dp targets.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // alignByBaseline on the name only has an effect inside a Row; it lines the name
                // up by text baseline with anything else placed in this row.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = displayName,
                        style = EsimTextStyles.LocalTextStyles.current.caption,
                        color = AppColors.LocalAppColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.alignByBaseline()
                    )
                }
                Text(
                    text = phoneDisplayName,
                    style = EsimTextStyles.LocalTextStyles.current.caption,
                    color = AppColors.LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                )
                // formattedPhone is nullable; a null value shows as an empty line, so the card
                // keeps its height.
                Text(
                    text = formattedPhone ?: "",
                    style = EsimTextStyles.LocalTextStyles.current.caption,
                    color = AppColors.LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The top padding of 8dp shifts the action icons slightly down from the vertical
            // centre of the card row.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // size, then clickable, then padding gives a 32dp touch target, while the glyph is
                // drawn in the inner 20dp (32 − 2×6).
                Icon(
                    modifier = Modifier.size(32.dp).clickable {
                        onMoreClicked(phone)
                    }
                    .padding(6.dp),
                    painter = painterResource(CommonR.drawable.ic_more_horizontal),
                    contentDescription = null,
                    tint = AppColors.LocalAppColors.current.iconTint,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    modifier = Modifier.size(32.dp).clickable {
                        onCopyClicked(phone)
                    }
                        .padding(6.dp),
                    painter = painterResource(CommonR.drawable.ic_copy),
                    contentDescription = null,
                    tint = AppColors.LocalAppColors.current.iconTint
                )
            }
        }
        // The banner sits inside this Column, so it is drawn within the card's border and clip,
        // below the number row.
        if (showBanner) {
            OneMoreBanner(onClick)
        }
    }
}

/**
 * Uppercase label on a rounded chip. Because sizeIn comes before padding, the 4dp padding sits
 * inside the 52×22dp minimum, so short words still produce a chip of at least that size.
 */
@Composable
fun TitleBadge(@StringRes titleRes: Int) = Text(
    text = stringResource(titleRes).uppercase(),
    modifier = Modifier
        .background(
            color = AppColors.LocalAppColors.current.bgSecondary,
            shape = RoundedCornerShape(8.dp)
        )
        .sizeIn(minWidth = 52.dp, minHeight = 22.dp)
        .padding(4.dp),
    color = colorResource(CommonR.color.neutral100_primary_default),
    textAlign = TextAlign.Center,
    style = EsimTextStyles.LocalTextStyles.current.caption
)

/**
 * Works out the display values for one phone and wraps the card in a transparent Surface with the
 * same 20dp shape as the card border.
 */
@Composable
fun SecondPhoneItem(
    phone: SecondPhone,
    modifier: Modifier = Modifier,
    onPhoneClicked: (SecondPhone) -> Unit,
    onCopyClicked: (SecondPhone) -> Unit,
    onMoreClicked: (SecondPhone) -> Unit,
    showBanner: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(20.dp)
    // The flag lookup is remembered per countryCode, so recomposition does not repeat it; the
    // display names and the formatting are recomputed on every composition.
    val flagResId = remember(phone.countryCode) {
        FlagCountryMapper.getFlagResId(context, phone.countryCode)
    }
    val displayName = SPDisplayHelper.getDisplayName(context, phone)
    val phoneDisplayName = SPDisplayHelper.getPhoneDisplayName(context, phone)
    // A "+" is added in front of the stored digits so the number is formatted as international.
    // The result is passed on as nullable.
    val formattedPhone = PhoneNumberUtils.formatNumber("+${phone.phone}")

    // The 4dp bottom padding adds to the LazyColumn's 4dp spacing, so consecutive cards end up 8dp
    // apart.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        shape = shape,
        color = Color.Transparent
    ) {
        SecondPhoneItemContent(
            shape = shape,
            phone = phone,
            onPhoneClicked = onPhoneClicked,
            showBanner = showBanner,
            onClick = onClick,
            flagResId = flagResId,
            displayName = displayName,
            phoneDisplayName = phoneDisplayName,
            formattedPhone = formattedPhone,
            onMoreClicked = onMoreClicked,
            onCopyClicked = onCopyClicked
        )
    }
}

/**
 * Centres the shared SegmentedTabs across the full width, with 16dp of space before the list.
 */
@Composable
fun ActiveExpiredTabs(
    selectedTab: ActiveExpiredSegmentView.Tab,
    onTabClicked: (ActiveExpiredSegmentView.Tab) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        SegmentViewPowerStar(
            Modifier.fillMaxWidth(),
            activeTitle = stringResource(CommonR.string.sp_main_view_active_numbers),
            expiredTitle = stringResource(CommonR.string.sp_main_view_expired_numbers),
            onSelect = { onTabClicked(it) },
            selected = selectedTab
        )
    }
}

/**
 * Promotional strip shown under a card; the whole strip is one tap target that calls onClick.
 */
@Composable
fun OneMoreBanner(
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
    // An end point of (0, +infinity) makes the gradient run vertically over the full height of the
    // drawn area: the top 5% stays faintGlass, then it blends to navyBlue at the bottom.
    val gradient = Brush.linearGradient(
        0f to faintGlass,
        0.05f to faintGlass,
        1f to navyBlue,
        start = Offset.Zero,
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )

    // The horizontal padding comes before clip and background, so the strip is inset 16dp from the
    // card edges. Only the bottom corners are rounded, so the strip joins the card's lower edge.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(shape)
            .clickable { onClick() }
            .background(gradient, shape),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // Both lines are capped at one line with an ellipsis, so long translations cannot change
        // the banner's height.
        Column(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(CommonR.string.sp_get_more_text),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = EsimTextStyles.LocalTextStyles.current.caption
                )
                Icon(
                    painter = painterResource(CommonR.drawable.ic_multiphone_one_more_number),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
            }
            Text(
                text = stringResource(CommonR.string.sp_get_more_description),
                color = AppColors.LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EsimTextStyles.LocalTextStyles.current.caption
            )
        }
        // The Row's bottom alignment and SpaceBetween place this illustration in the bottom-right
        // corner, whatever the height of the text column.
        Image(
            painter = painterResource(CommonR.drawable.ic_one_more_number),
            contentDescription = null
        )
    }
}

/**
 * The back-arrow icon is rotated 180° so it points forward, followed by the uppercase section
 * title.
 */
@Composable
fun SectionHeader() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(com.velrato.core_resources.R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .padding(1.dp)
                .size(16.dp)
                .rotate(180f),
            tint = AppColors.LocalAppColors.current.iconTint
        )
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(CommonR.string.sp_public_title).uppercase(),
            color = AppColors.LocalAppColors.current.textPrimary,
            style = EsimTextStyles.LocalTextStyles.current.semibold13
        )
    }
}

/**
 * Entry screen content: optional tabs above a scrolling list of number cards, with the next page
 * requested when the user reaches the end.
 */
@Composable
fun SecondPhoneNumbersContentUi(
    isLoading: Boolean,
    showTabs: Boolean,
    selectedTab: ActiveExpiredSegmentView.Tab,
    onTabClicked: (ActiveExpiredSegmentView.Tab) -> Unit,
    numbers: List<SecondPhone>,
    onNumberClicked: (SecondPhone) -> Unit,
    onMoreClicked: (SecondPhone) -> Unit,
    onCopyBtnClicked: (SecondPhone) -> Unit,
    showBanner: Boolean,
    onShowOneMoreBannerClicked: () -> Unit,
    onLoadNextPage: () -> Unit
) {
    val state = rememberLazyListState()
    // Wrapping the check in derivedStateOf means readers recompose only when the boolean flips,
    // not on every scroll frame. For example, with 10 items and index 9 visible, 9 >= 9 gives
    // true. An empty list has no visible item, so the flag stays false and never asks for a page.
    val isAtEndState = remember {
        derivedStateOf {
            val lastVisibleItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem != null && lastVisibleItem.index >= state.layoutInfo.totalItemsCount - 1
        }
    }

    // Requests the next page once the list is scrolled to its end and nothing is loading
    LaunchedEffect(key1 = isAtEndState.value, key2 = isLoading) {
        // Because the effect is keyed on both values, it restarts when either changes. If a load
        // finishes while the list is still at its end, another page is requested straight away.
        if (isAtEndState.value && isLoading.not()) {
            onLoadNextPage()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 4.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tabs are outside the LazyColumn, so they stay fixed while the list scrolls.
        if (showTabs) {
            ActiveExpiredTabs(selectedTab, onTabClicked = { onTabClicked(it) })
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = state,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The index is used only to limit the banner to the first card; when showBanner is
            // false, no card shows it.
            itemsIndexed(numbers) { index, phone ->
                SecondPhoneItem(
                    phone = phone,
                    onPhoneClicked = { onNumberClicked(it) },
                    onCopyClicked = { onCopyBtnClicked(it) },
                    onMoreClicked = { onMoreClicked(it) },
                    showBanner = showBanner && index == 0,
                    onClick = { onShowOneMoreBannerClicked() }
                )
            }
        }
    }
}
