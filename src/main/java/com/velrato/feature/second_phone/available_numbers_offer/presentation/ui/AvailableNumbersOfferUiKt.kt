@file:JvmName("AvailableNumbersOfferUiKt")

/*
 * Composables that render second-phone number offers. AvailableNumbersOfferContentUi is the entry
 * point: it reports the first non-empty offer list once to the screen events, then draws
 * OfferContentSection inside a TopRoundedBorderBox. OffersList hands item building for its
 * LazyColumn to availableNumbers. OfferCard and OfferInfoBlock both show NumberInfoBlock: the
 * flag, region, number type with a tooltip, the formatted number and its price. OfferCard adds
 * supported-platform icons, and OfferInfoBlock adds call and SMS rows from PriceRow, which shows
 * the lower of two prices or a "not included" label.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation.ui

import android.telephony.PhoneNumberUtils
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCurrency
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferScreenEvents
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.rep.numbers.sp_offers.domain.SecondPhoneOffer
import com.velrato.rep_second_phone.utils.SPDisplayHelper
import com.velrato.core.ui_compose.ui_compose.EnumTabRow
import com.velrato.core.ui_compose.ui_compose.TopRoundedBorderBox
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * A flat, square-cornered panel with the number details, a divider, and then a call row and an SMS
 * row. Both inbound and outbound prices of each pair must be non-null, because PriceRow asserts
 * them.
 */
@Composable
fun OfferInfoBlock(
    offer: SecondPhoneOffer,
) {
    val colors = AppColors.LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colors.surface,
                shape = RectangleShape
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NumberInfoBlock(offer)

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = colors.divider
        )

        // Inside this block the price fields and currency resolve against offer.pricing, while
        // each row's active flag still comes from offer.number.
        with (offer.pricing) {
            // call
            PriceRow(
                labelRes = R.string.second_phone_number_info_call,
                isActive = offer.number.hasCall,
                price1 = callInboundPrice,
                price2 = callOutboundPrice,
                currency = currency
            )
            // The 8dp top padding separates the SMS row from the call row above it.
            PriceRow(
                modifier = Modifier.padding(top = 8.dp),
                labelRes = R.string.second_phone_number_info_sms,
                isActive = offer.number.hasSms,
                price1 = smsInboundPrice,
                price2 = smsOutboundPrice,
                currency = currency
            )
        }
    }
}

/**
 * Builds one visual card from two stacked surfaces. The top one has 20dp top corners and 4dp
 * bottom corners, and the lower one is the reverse. The 2dp spacedBy gap between them makes the
 * card look split in two.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun OfferCard(
    offer: SecondPhoneOffer,
    onClick: () -> Unit,
) {
    val colors = AppColors.LocalAppColors.current
    val styles = EsimTextStyles.LocalTextStyles.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.background(
                color = colors.surface,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 4.dp, bottomEnd = 4.dp)
            )
                .padding(top = 16.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            NumberInfoBlock(offer)
        }

        Column(
            modifier = Modifier.background(
                color = colors.surface,
                shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomStart = 20.dp, bottomEnd = 20.dp)
            ).padding(top = 12.dp, bottom = 16.dp).padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this label row calls onClick. Taps on it are handled by this inner clickable,
            // separately from any click on the enclosing card.
            Row(
                modifier = Modifier.clickable { onClick() },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {

                Text(
                    text = stringResource(R.string.check_compatibility).uppercase(),
                    color = colors.textPrimary,
                    style = styles.medium11,
                )

                Icon(
                    painter = painterResource(com.velrato.core.ui_compose.R.drawable.ic_info),
                    contentDescription = null,
                    tint = colors.textPrimary
                )
            }

            // fillMaxWidth followed by wrapContentSize gives the row the full width but centres
            // the icon group inside it. The content is drawn into an offscreen layer.
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth().wrapContentSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                    .drawWithContent { drawContent() },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Draws one 21dp icon per supported platform, loaded by Glide from channel.icon.
                // An empty platform list leaves the row empty.
                for (channel in offer.supportedPlatforms) {
                    GlideImage(
                        model = channel.icon,
                        contentDescription = null,
                        modifier = Modifier.padding(bottom = 3.5.dp).padding(horizontal = 2.dp).size(21.dp).background(color = Color.Transparent, shape = RectangleShape),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

/**
 * Wraps OfferCard in a transparent Surface clipped to 20dp corners, so the whole-card ripple
 * follows the rounded shape. A tap anywhere reports the offer through onOfferSelected, which does
 * nothing by default. The compatibility row inside the card fires onOfferClick instead.
 */
@Composable
internal fun OfferTabCard(
    tab: AvailableNumbersOfferTab,
    offer: SecondPhoneOffer,
    modifier: Modifier = Modifier,
    onOfferSelected: (SecondPhoneOffer) -> Unit = {},
    onOfferClick: () -> Unit
) {
    val cardShape = RoundedCornerShape(20.dp)

    Surface(
        modifier = modifier.fillMaxWidth()
            .clip(cardShape)
            .clickable { onOfferSelected(offer) },
        shape = cardShape,
        color = Color.Transparent,
    ) {
        OfferCard(
            offer = offer,
            onClick = onOfferClick,
        )
    }
}

/**
 * A vertically scrolling list with 20dp side padding and 8dp between items. The items come from
 * the availableNumbers extension, which receives all of the state and callbacks.
 */
@Composable
internal fun OffersList(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    offers: List<SecondPhoneOffer>,
    selectedTab: AvailableNumbersOfferTab,
    searchText: String,
    availableNumbersEvents: AvailableNumbersOfferScreenEvents,
    showClearButton: Boolean,
    onClearSearchClicked: () -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        availableNumbers(
            selectedTab = selectedTab,
            isLoading = isLoading,
            searchText = searchText,
            offers = offers,
            showClearButton = showClearButton,
            availableNumbersEvents = availableNumbersEvents,
            onClearSearchClicked = onClearSearchClicked,
        )
    }
}

@Composable
internal fun AvailableNumbersOfferContentUi(
    modifier: Modifier = Modifier,
    offerState: AvailableNumbersOfferViewModel.ViewState,
    offerScreenEvents: AvailableNumbersOfferScreenEvents
) {
    // This remembered flag ensures onOffersUpdated fires at most once, for the first non-empty
    // list. Example: offers goes from [] to [a,b] to [a,b,c]. The empty list is filtered out,
    // [a,b] is reported and sets the flag, and [a,b,c] is then filtered out.
    val offersHaveBeenShownToUser = remember { mutableStateOf(false) }

    // The effect restarts whenever offerState.offers changes identity. The remembered flag
    // survives those restarts, so a new list does not trigger another report.
    LaunchedEffect(offerState.offers) {
        snapshotFlow { offerState.offers }
            .filter { it.isNotEmpty() && !offersHaveBeenShownToUser.value }
            .collect { offers ->
                offerScreenEvents.onOffersUpdated(offers)
                // The flag is set only after the callback runs, so the first non-empty list is
                // always reported before later emissions are blocked.
                offersHaveBeenShownToUser.value = true
            }
    }

    TopRoundedBorderBox(modifier = modifier.fillMaxWidth(), false) {
        OfferContentSection(
            offerState = offerState,
            offerScreenEvents = offerScreenEvents
        )
    }
}

/**
 * Centres an EnumTabRow that lists every AvailableNumbersOfferTab entry, with each tab at least
 * 140dp wide. The caller's modifier is applied to the tab row, not to the outer full-width box.
 */
@Composable
fun TabSelector(
    tab: AvailableNumbersOfferTab,
    modifier: Modifier = Modifier,
    onSelect: (AvailableNumbersOfferTab) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        EnumTabRow(
            values = AvailableNumbersOfferTab.entries,
            selected = tab,
            modifier = modifier,
            minTabWidth = 140.dp,
            false,
            itemContent = { selected, item ->
                Text(stringResource(item.title), style = if (selected) EsimTextStyles.Medium.medium16 else EsimTextStyles.Medium.medium16)
            },
            onSelect = onSelect
        )
    }
}

/**
 * Formats the price with formatCurrency, passing 4 as its third argument, and places the result in
 * the price_per_minute string. The text uses the accent colour.
 */
@Composable
private fun PriceLabel(
    price: Double,
    currency: String
) {
    val colors = AppColors.LocalAppColors.current
    val styles = EsimTextStyles.LocalTextStyles.current
    val priceStr = formatCurrency(price, currency, 4)

    Text(
        text = stringResource(R.string.price_per_minute, priceStr),
        color = colors.accent,
        style = styles.regular16
    )
}

@Composable
private fun PriceRow(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    isActive: Boolean,
    price1: Double?,
    price2: Double?,
    currency: String,
) {
    val colors = AppColors.LocalAppColors.current
    val styles = EsimTextStyles.LocalTextStyles.current

    // Shows the cheaper of the two directions. For example, inbound 0.01 and outbound 0.05 display
    // 0.01. Both arguments are asserted non-null, so a null price throws NullPointerException
    // here.
    val price = min(price1!!, price2!!)
    // The accent colour and a price appear only when the service is active and the minimum is
    // positive. Example: inbound 0.0 and outbound 0.03 give a minimum of 0.0, so the row reads
    // "not included" in the primary text colour even though outbound has a price.
    val color = if (isActive && price > 0.0) colors.accent else colors.textPrimary
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(labelRes),
            color = color,
            style = styles.regular16
        )

        if (isActive && price > 0.0) {
            PriceLabel(price, currency)
        } else {
            Text(
                text = stringResource(R.string.second_phone_not_included),
                color = color,
                style = styles.regular16
            )
        }
    }
}

/**
 * Lays out two rows. The first has the flag and region on the left and the number-type label with
 * an info tooltip on the right. The second has the formatted phone number and the number's price,
 * both in the accent colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("DEPRECATION_ERROR")
@Composable
private fun NumberInfoBlock(offer: SecondPhoneOffer) {
    val colors = AppColors.LocalAppColors.current
    val styles = EsimTextStyles.LocalTextStyles.current
    val context = LocalContext.current

    with (offer.number) {
        // The number's own price is always formatted with the "USD" currency code and 2 as the
        // third argument, independent of offer.pricing.currency.
        val price = formatCurrency(price, "USD",  2)
        val countryCode = countryCode
        // The flag and region lookups are remembered per countryCode, so they run again only when
        // the code changes. The type label and number formatting run on every recomposition.
        val flagResId = remember(countryCode) { FlagCountryMapper.getFlagResId(context, countryCode) }
        val regionName = remember(countryCode) { FlagCountryMapper.getRegionNameDefault(context, countryCode) }
        // This local shadows offer.number.phoneNumber. Its result is asserted non-null where it is
        // displayed, so a null from formatting throws there.
        val phoneNumber = PhoneNumberUtils.formatNumber(phoneNumber)
        val label = SPDisplayHelper.getNumberTypeLabel(context, phoneType)

        // A persistent tooltip does not hide on its own timeout; it stays until the user dismisses
        // it.
        val tooltipState = rememberTooltipState(isPersistent = true)
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceEvenly puts equal gaps around the region group and the type group instead of
            // pinning them to the edges.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    Image(
                        painter = painterResource(flagResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )

                    Text(
                        text = regionName,
                        color = colors.textSecondary,
                        style = styles.regular12,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = label,
                        color = colors.textSecondary,
                        style = styles.regular12,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(
                            spacingBetweenTooltipAndAnchor = 2.dp
                        ),
                        tooltip = {
                            PlainTooltip {
                                Text(text = stringResource(R.string.second_phone_phone_type_tooltip))
                            }
                        },
                        state = tooltipState
                    ) {
                        // anchor, shows the tooltip on click
                        Box(
                            modifier = Modifier
                                .clickable {
                                    // show is a suspend call, so it runs in the composition-bound
                                    // scope, which is cancelled when this block leaves the
                                    // composition.
                                    coroutineScope.launch {
                                        tooltipState.show(MutatePriority.Default)
                                    }
                                }
                        ) {
                            Icon(
                                painter = painterResource(com.velrato.core.ui_compose.R.drawable.ic_info),
                                contentDescription = null
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = phoneNumber!!,
                    color = colors.accent,
                    style = styles.medium20
                )

                Text(
                    text = price,
                    color = colors.accent,
                    style = styles.medium20
                )
            }
        }
    }
}
