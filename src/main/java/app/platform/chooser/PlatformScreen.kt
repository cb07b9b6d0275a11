/*
 * Renders the platform chooser by checking UiState in a fixed priority: a loader, then an error
 * with retry, then an empty-result row, then the scrollable list. The list content object is
 * remembered against the state, both colors and the click handler, so it is rebuilt only when one
 * of them changes. Row clicks reach onPlatformClick through the handler made here.
 */
package app.platform.chooser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import app.ui.components.ActionRow
import app.ui.components.ErrorRetryScreen
import app.ui.compose5.rememberClickHandler
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.LoadState
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.UiState

@Composable
internal fun PlatformScreen(
    uiState: UiState,
    searchQuery: String,
    onPlatformClick: (Any?) -> Unit,
    onRetryClick: () -> Unit,
    onClearSearchClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This handler is one of the remember keys below, so a new instance here rebuilds the list
    // content.
    val handler = rememberClickHandler(onPlatformClick)

    val borderColor = AppColors.Border
    val highlightColor = AppColors.Highlight
    Box(modifier = Modifier
        .fillMaxSize()
        .then(modifier)) {
        // Loading and error are checked before rows, so existing rows stay hidden while either
        // state is set.
        when {
            uiState.loadState is LoadState.Loading -> {
                EsimLoaderAnimation(
                    modifier = Modifier.align(Alignment.Center)
                        .size(dimensionResource(2131165401))
                )
            }

            uiState.loadState is LoadState.Error -> {
                ErrorRetryScreen(
                    modifier = Modifier.align(Alignment.Center),
                    onButtonClick = onRetryClick
                )
            }

            uiState.rows.isEmpty() -> {
                // Offer clearing the search only while a query is entered
                ActionRow(
                    modifier = Modifier.align(Alignment.Center),
                    clickListener = if (searchQuery.length > 0) {
                        onClearSearchClick
                    } else {
                        null
                    }
                )
            }

            else -> {
                // The same 10 dp is used above the list as outer padding and below it as content
                // padding, so the last row can scroll clear of the bottom edge.
                val listPadding = 10.dp
                val listContent = remember(borderColor, uiState, highlightColor, handler) {
                    PlatformListBuilder(uiState, borderColor, highlightColor, handler)
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(top = listPadding),
                    contentPadding = PaddingValues(bottom = listPadding),
                    content = listContent
                )
            }
        }
    }
}
