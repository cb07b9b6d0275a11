/*
 * Draws one tab of the country picker from a UiState. It shows a loader, an error screen with
 * retry, an empty-result row, or a scrolling country list. Country clicks, retries and clearing
 * the search go out through the given callbacks. A remembered counter keeps the last row count, so
 * the list scrolls back to the top whenever the row count grows.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.country.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import app.list.functions.CountryListContent
import app.ui.components.ActionRow
import app.ui.components.ErrorRetryScreen
import app.ui.compose5.rememberClickHandler
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.choose_by.country.LoadState
import com.velrato.feature.second_phone.internal.ui.choose_by.country.UiState

@Composable
internal fun NorteRelTab(
    uiState: UiState,
    searchQuery: String,
    onCountryClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onClearSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clickHandler = rememberClickHandler(onCountryClick)
    val listState = rememberLazyListState()
    // This is a plain one-element array rather than Compose state, so the write inside the effect
    // causes no recomposition, yet the value survives across recompositions.
    val lastItemsCount = remember { intArrayOf(0) }

    // Runs again only when the row count changes. For example, going from 5 rows to 12 scrolls to
    // the top, while going from 12 to 5 does not scroll but still records 5.
    LaunchedEffect(uiState.rows.size) {
        if(uiState.rows.size > lastItemsCount[0]) {
            listState.animateScrollToItem(0, 0)
        }

        lastItemsCount[0] = uiState.rows.size
    }

    val color3Main100 = AppColors.color3Main100
    val color3Main1000 = AppColors.color3Main1000
    val color3Main1100 = AppColors.color3Main1100
    val color3Main1200 = AppColors.color3Main1200
    val screenModifier = Modifier.fillMaxSize()
    val padding12 = 10.dp

    val loadState = uiState.loadState
    Box(modifier = screenModifier) {
        // The branches are checked in order, so loading and error hide any rows still held in the
        // state, and the empty row shows only once loading has ended without error.
        when {
            loadState is LoadState.Loading -> EsimLoaderAnimation(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(R.dimen.size_200_unsupported))
            )
            loadState is LoadState.Error -> ErrorRetryScreen(
                modifier = Modifier.align(Alignment.Center),
                onClick = onRetryClick
            )
            uiState.rows.isEmpty() -> ActionRow(
                modifier = Modifier.align(Alignment.Center),
                onClick = if (searchQuery.length > 0) onClearSearchClick else null
            )
            else -> {
                // The top padding goes on the column itself, and the bottom padding goes inside
                // the content, so the extra space comes after the last row.
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(bottom = padding12),
                    modifier = screenModifier.padding(top = padding12),
                    content = CountryListContent(
                        uiState,
                        color3Main100,
                        color3Main1000,
                        color3Main1100,
                        color3Main1200,
                        clickHandler
                    )
                )
            }
        }
    }
}
