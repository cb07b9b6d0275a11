/*
 * Renders the list of available phone-number offers and turns taps and visibility into
 * AvailableNumbersOfferAction events for the caller. AvailableNumbersOfferTabContent reads an
 * OfferUiState and reports when offers are on screen while the screen is resumed. It then hands
 * the offers to OfferSearchBar, which builds one clickable card per offer through
 * AvailableNumbersTab. Each card picks a full layout (info block plus SMS and call price rows) or
 * a compact one (info block only) from the selected tab. No state is shared between cards beyond
 * the onAction callback and the selected tab passed down to each of them.
 */
package com.velrato.feature.second_phone.internal.ui.offer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferAction
import com.velrato.feature.second_phone.internal.ui.offer.AvailableNumbersOfferTab
import format.CurrencyFormatter
import kotlinx.coroutines.launch
import app.ui.layout.IconBox
import app.offer.compose.PhoneNumberOfferUiState
import app.offer.ui2.OfferUiState
import theme.LocalAppColors
import theme.LocalAppTypography
import kotlin.math.min

/**
 * Full card used on the SelectCountry tab: the info block, a divider, then an SMS price row and a
 * calls price row, each fed from the matching sms or calls fields of the same state with one
 * shared currency.
 */
@Composable
private fun NumberOfferItem(state: PhoneNumberOfferUiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.bgPrimary, shape = RectangleShape)
            .padding(16.dp)
    ) {
        NumberInfoBlock(state)
        // Divider
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = LocalAppColors.current.divider
        )
        // Price rows
        NumberPriceRow(
            titleRes = 2131886385,
            isHighlighted = state.isSmsAvailable,
            minPrice = state.smsMinPrice,
            maxPrice = state.smsMaxPrice,
            currency = state.currency
        )
        // Same row builder as above, shifted down 8dp so the two price rows do not touch.
        NumberPriceRow(
            modifier = Modifier.padding(top = 8.dp),
            titleRes = 2131886742,
            isHighlighted = state.isCallsAvailable,
            minPrice = state.callsMinPrice,
            maxPrice = state.callsMaxPrice,
            currency = state.currency
        )
    }
}

/**
 * Header of every card: flag and country on the left, and number type with an info tooltip on the
 * right. Below that comes the phone number, with priceText beside it when present. It is reused
 * alone as the compact card on tabs other than SelectCountry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NumberInfoBlock(state: PhoneNumberOfferUiState) {
    val priceText = state.priceText
    // A persistent tooltip does not dismiss itself on a timeout, so once opened by the icon tap it
    // stays until the user dismisses it.
    val tooltipState = rememberTooltipState(isPersistent = true)
    val scope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Flag, country name and number type
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(state.flagRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                // Country name
                Text(
                    text = state.countryName,
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.regular14
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = state.numberTypeText,
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.regular14
                )
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(2.dp),
                    tooltip = {
                        PlainTooltip {
                            Text(text = stringResource(R.string.number_type_tooltip))
                        }
                    },
                    state = tooltipState,
                    focusable = false
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .clickable {
                                // TooltipState.show is a suspend function, so it runs in the
                                // composition-bound scope; a tap while the tooltip is already
                                // showing just calls show again.
                                scope.launch { tooltipState.show(MutatePriority.Default) }
                            }
                    )
                }
            }
        }
        // Phone number and optional price
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.phoneNumber,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.semibold28
            )
            // The price column is optional: when the state carries no priceText, the phone number
            // stands alone in the row.
            if (priceText != null) {
                Text(
                    text = priceText,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.semibold28
                )
            }
        }
    }
}

/**
 * One card in the list; the whole surface is the tap target and sends OfferClicked carrying this
 * offer's state, so the handler knows exactly which offer was chosen.
 */
@Composable
private fun AvailableNumbersTab(
    tab: AvailableNumbersOfferTab,
    state: PhoneNumberOfferUiState,
    modifier: Modifier = Modifier,
    onAction: (AvailableNumbersOfferAction) -> Unit,
) {
    val shape = RoundedCornerShape(20.dp)
    // The clip comes before clickable so the press ripple is bounded by the 20dp rounded corners
    // instead of the full rectangle.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .clickable { onAction(AvailableNumbersOfferAction.OfferClicked(state)) },
        shape = shape,
        color = Color.Transparent
    ) {
        // Only SelectCountry gets the price rows; every other tab value falls through to the
        // compact header.
        when (tab) {
            AvailableNumbersOfferTab.SelectCountry -> NumberOfferItem(state)
            else -> NumberInfoBlock(state)
        }
    }
}

/**
 * Lays the offers out vertically with 8dp gaps and 20dp side padding. Every row gets the same
 * selectedTab and onAction, so switching tabs restyles all cards at once.
 */
@Composable
fun OfferSearchBar(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    offers: List<PhoneNumberOfferUiState>,
    selectedTab: AvailableNumbersOfferTab,
    searchText: String,
    onAction: (AvailableNumbersOfferAction) -> Unit,
    enabled: Boolean,
    onClearSearchClicked: () -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are laid out in list order with no explicit key.
        items(offers) { offer ->
            AvailableNumbersTab(
                tab = selectedTab,
                state = offer,
                onAction = onAction
            )
        }
    }
}

/**
 * Entry point for the tab body: it wires OfferUiState fields into OfferSearchBar and maps the
 * clear-search callback to ClearSearchClicked.
 */
@Composable
fun AvailableNumbersOfferTabContent(
    modifier: Modifier = Modifier,
    offerState: OfferUiState,
    onAction: (AvailableNumbersOfferAction) -> Unit
) {
    // Lifecycle state is collected as Compose state so this recomposes when the owner moves in or
    // out of RESUMED; any state at or above RESUMED counts as resumed.
    val isResumed = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value.isAtLeast(
        Lifecycle.State.RESUMED)
    // Keyed on two booleans, so the effect restarts only when either flips. For example, offers
    // going from 0 to 3 while resumed fires OnOffersShown once, and growing from 3 to 5 does not
    // fire again. Leaving and returning to RESUMED with offers present fires it again.
    LaunchedEffect(offerState.offers.isNotEmpty(), isResumed) {
        if (offerState.offers.isNotEmpty() && isResumed) {
            onAction(AvailableNumbersOfferAction.OnOffersShown)
        }
    }

    IconBox(modifier = modifier.fillMaxWidth()) {
        OfferSearchBar(
            isSelected = offerState.isSearchActive,
            offers = offerState.offers,
            selectedTab = offerState.selectedTab,
            searchText = offerState.searchText,
            onAction = onAction,
            enabled = offerState.isSearchEnabled,
            onClearSearchClicked = { onAction(AvailableNumbersOfferAction.ClearSearchClicked) }
        )
    }
}

/**
 * Formats the price with CurrencyFormatter and wraps it in the price_per_number string; shared
 * with other screens in this module.
 */
@Composable
internal fun PriceText(price: Double, currency: String) {
    Text(
        text = stringResource(
            R.string.price_per_number,
            CurrencyFormatter.formatCurrency(price, currency, 4)
        ),
        modifier = Modifier,
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.regular13
    )
}

/**
 * One labelled price line. The lowest price is shown only when the service is highlighted and
 * priced above zero; otherwise a placeholder string is shown and the whole row is dimmed.
 */
@Composable
private fun NumberPriceRow(
    modifier: Modifier = Modifier,
    titleRes: Int,
    isHighlighted: Boolean,
    minPrice: Double?,
    maxPrice: Double?,
    currency: String
) {
    // The !! requires callers to pass both prices; the smaller one is taken regardless of argument
    // order, so minPrice 0.5 with maxPrice 0.3 displays 0.3.
    val minPrice = min(minPrice!!, maxPrice!!)
    // A price of exactly 0.0 counts as unavailable even when isHighlighted is true, so the title
    // turns textDisabled and the placeholder is used.
    val textColor = if (isHighlighted && minPrice > 0.0) {
        LocalAppColors.current.textPrimary
    } else {
        LocalAppColors.current.textDisabled
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title
        Text(
            text = stringResource(titleRes),
            modifier = Modifier,
            color = textColor,
            style = LocalAppTypography.current.regular13
        )
        // Lowest price, or a placeholder when unavailable
        if (isHighlighted && minPrice > 0.0) {
            // Only reached with a positive minimum and an available service, so PriceText never
            // receives zero from this row.
            PriceText(minPrice, currency)
        } else {
            // The placeholder takes the same dimmed colour as the title so the unavailable row
            // reads as one unit.
            Text(
                text = stringResource(2131886153),
                color = textColor,
                style = LocalAppTypography.current.regular13
            )
        }
    }
}
