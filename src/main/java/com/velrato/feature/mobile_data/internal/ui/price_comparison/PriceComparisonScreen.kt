/*
 * Renders the price comparison as a rounded sheet: a drag handle, a scrolling list with the
 * header, the highlighted own-price row, one row per competitor and an optional note, and then a
 * full-width buy button. PriceComparisonScreen gets PriceComparisonViewModel, collects its state
 * with the lifecycle and passes that state, with handleAction, to the stateless
 * PriceComparisonContent, so the content can draw any PriceUiState. PriceOfferItem draws every row
 * and uses its enabled flag only for styling. No row is clickable, and the buy button is the only
 * element here that sends an action.
 */
package com.velrato.feature.mobile_data.internal.ui.price_comparison

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.esim.theme.LocalEsimColors
import app.esim.theme.LocalEsimTypography
import app.ui.compose5.rememberDebouncedAction
import app.ui2.PriceComparisonHeader
import app.ui2.PriceRow
import app.ui2.PriceUiState

@Composable
internal fun PriceComparisonContent(
    uiState: PriceUiState,
    onAction: (PriceComparisonAction) -> Unit,
) {
    val colors = LocalEsimColors.current
    // The button's onClick gets the wrapper that rememberDebouncedAction returns, not a direct
    // call to onAction.
    val onBuy = rememberDebouncedAction { onAction(PriceComparisonAction.OnBuy.INSTANCE) }

    val sheetShape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
    // Border colour stops run from 10% alpha at the top to fully transparent halfway down. Past
    // 0.5 the gradient keeps the last, transparent stop, so only the upper half of the outline
    // shows.
    val gradient = arrayOf(
        0f to colors.textPrimary.copy(alpha = 0.1f),
        0.5f to colors.textPrimary.copy(alpha = 0f),
    )

    // clip and border share sheetShape, so the background and outline both follow the rounded top
    // corners. The 20/8 dp padding is added inside the navigation bar inset. Below, weight(1f,
    // fill = false) lets the list shrink to its content while still leaving room for the buy
    // button beneath it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(sheetShape)
            .background(colors.bgSheet)
            .border(1.dp, Brush.verticalGradient(*gradient), sheetShape)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 8.dp),
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(36.dp)
                .height(5.dp)
                .background(colors.textDisabled, RoundedCornerShape(2.5.dp)),
        )

        // List
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(top = 16.dp),
        ) {
            item { PriceComparisonHeader(uiState) }
            // The own-price row is styled as enabled. Its 1 dp divider is stacked under it in the
            // same item, which adds to the item's height.
            item {
                PriceOfferItem(uiState.ourPrice, enabled = true)
                Divider(color = colors.borderSecondary, thickness = 1.dp)
            }
            // Each competitor divider sits inside a Box and is aligned to its bottom, so it
            // overlays the bottom of the row instead of adding height. No keys are given, so items
            // are tracked by position.
            items(uiState.competitors) { item ->
                Box {
                    PriceOfferItem(item, enabled = false)
                    Divider(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        color = colors.borderSecondary,
                    )
                }
            }
            // This item is always emitted. With an empty note it draws nothing and adds no top
            // padding.
            item {
                if (uiState.note.isNotEmpty()) {
                    Text(
                        text = uiState.note,
                        style = LocalEsimTypography.current.regular13,
                        color = colors.textSecondary,
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }

        // Buy button
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(colors.buttonPrimary)
                .clickable(role = Role.Button, onClick = onBuy)
                .padding(horizontal = 16.dp, vertical = 15.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = uiState.buyLabel,
                color = colors.textPrimaryOnColor,
                textAlign = TextAlign.Center,
                style = LocalEsimTypography.current.semibold16,
            )
        }
    }
}

@Composable
internal fun PriceComparisonScreen() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel: PriceComparisonViewModel = viewModel()
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    PriceComparisonContent(uiState = uiState, onAction = viewModel::handleAction)
}

@Composable
private fun PriceOfferItem(item: PriceRow, enabled: Boolean) {
    val colors = LocalEsimColors.current
    val typography = LocalEsimTypography.current
    // enabled changes only colours and text weights. The own-price row gets success-coloured text
    // on a subdued success background, while competitors use primary text with no background.
    val textColor = if (enabled) colors.textSuccess else colors.textPrimary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (enabled) Modifier.background(colors.bgSuccessSubdued, RoundedCornerShape(12.dp)) else Modifier)
            .heightIn(min = 44.dp)
            .padding(horizontal = 12.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name takes the width left after the difference and the price, so a long name wraps
        // instead of pushing the price aside.
        Text(
            text = item.name,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = if (enabled) typography.regular16 else typography.medium16,
        )
        // A competitor priced the same as ours carries an empty difference, so no middle text is
        // shown for it.
        if (item.difference.isNotEmpty()) {
            Text(
                text = item.difference,
                color = if (enabled) textColor else colors.textSecondary,
                style = typography.regular13,
            )
        }
        // A 54 dp minimum width with end alignment keeps short prices lined up at the right edge
        // across rows.
        Text(
            text = item.price,
            modifier = Modifier.widthIn(min = 54.dp),
            color = textColor,
            textAlign = TextAlign.End,
            style = if (enabled) typography.bold16 else typography.regular16,
        )
    }
}
