/*
 * Fills a lazy list with the price comparison screen built from one PriceUiState: a header, our
 * own offer, one row per competitor and a footer note. priceListContent calls the four section
 * builders in that order on the same LazyListScope, so that call order is the on-screen order.
 * Theme colors are passed down explicitly to the sections that style text themselves.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColors
import app.esim.theme.LocalTextStyles
import app.esim.ui2.EsimComponents
import com.velrato.feature.mobile_data.R
import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceItemRenderer
import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceOfferItem

/**
 * Adds exactly one item holding our offer, flagged with isOur, offset 20dp below the header.
 */
fun LazyListScope.renderOurPriceSection(state: PriceUiState): Unit {
    item {
        Box(
            modifier = Modifier.padding(top = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PriceOfferItem(
                offer = state.ourPrice,
                isOur = true
            )
        }
    }
}

fun LazyListScope.renderHeader(
    state: PriceUiState,
    onBuy: (PriceRow) -> Unit,
    colors: EsimColors,
): Unit {
    item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all width left after the button and the 12dp gap,
            // so long titles wrap instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.title,
                    color = colors.textPrimary,
                    style = LocalTextStyles.current.bold22
                )
                Text(
                    text = state.subtitle,
                    color = colors.textSecondary,
                    style = LocalTextStyles.current.regular13
                )
            }
            // Clicking calls onBuy with a default PriceRow, so the row the caller receives has
            // name, price and difference all empty.
            EsimComponents.IconActionButton(
                size = 12.dp,
                contentDescription = stringResource(R.string.close),
                onClick = { onBuy(PriceRow()) }
            )
        }
        // The whole summary row is skipped when summary is empty, and the badge goes with it even
        // if badge is set, since the badge is drawn only inside this row.
        if (state.summary.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (state.badge.isNotEmpty()) {
                    PriceLabel(label = state.badge)
                }
                Text(
                    text = state.summary,
                    color = colors.textPrimary,
                    style = LocalTextStyles.current.medium13
                )
            }
        }
    }
}

fun LazyListScope.renderCompetitors(
    competitors: List<PriceRow>,
    colors: EsimColors,
): Unit {
    // Adds one lazy item per row in list order, tracked by position because no keys are given; an
    // empty list adds nothing.
    items(competitors) { row ->
        PriceItemRenderer(row, colors)
    }
}

fun LazyListScope.renderFooterNote(
    note: String,
    colors: EsimColors,
): Unit {
    // This item is added even when note is empty, so a blank Text with its 20dp top padding still
    // takes space at the end.
    item {
        Text(
            text = note,
            modifier = Modifier.padding(top = 20.dp),
            color = colors.textSecondary,
            style = LocalTextStyles.current.regular12
        )
    }
}

fun LazyListScope.priceListContent(
    state: PriceUiState,
    onBuy: (PriceRow) -> Unit,
    colors: EsimColors,
): Unit {
    renderHeader(state, onBuy, colors)
    renderOurPriceSection(state)
    renderCompetitors(state.competitors, colors)
    renderFooterNote(state.note, colors)
}
