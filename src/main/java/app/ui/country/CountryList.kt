/*
 * Renders the region list screen: CountryScreen shows an empty-state message when uiState.regions
 * is empty and a lazy list of PlanRow items otherwise. A row tap goes through the handler returned
 * by rememberClickHandler and then reaches onAction with that row. Tapping the hint text in the
 * empty state calls onClearSearch. A horizontal spacing value and a fixed sample list of regions
 * sit at top level.
 */
package app.ui.country

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants2.RegionRowUi
import app.constants2.UiState
import app.esim.R
import app.esim.theme.AppColors
import app.esim.theme.Typography
import app.ui.common.rememberClickHandler
import androidx.compose.material3.Text

/**
 * Horizontal content padding for the list in dp, used for both the start and end sides.
 */
val spacing = 24f
/**
 * Two fixed region rows, each with a bundle drawable and display strings for its country count and
 * starting price.
 */
val countries = listOf(
    RegionRowUi(
        "Europe", 1, R.drawable.icon_bundle_europe, "32 countries", "from $4.99"
    ),
    RegionRowUi(
        "Asia", 2, R.drawable.icon_bundle_asia, "18 countries", "from $6.50"
    ),
)

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.country_not_found_title),
            style = Typography.medium16,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center
        )
        // The hint is clipped before clickable, so the tap ripple keeps the 8 dp rounded corners.
        // The 8 dp padding after clickable lies inside the tappable area, which makes the target
        // larger than the text.
        Text(
            text = stringResource(R.string.country_not_found_hint),
            modifier = Modifier
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(8.dp),
            style = Typography.semibold18,
            color = AppColors.textAccent
        )
    }
}

@Composable
fun CountryScreen(
    uiState: UiState,
    onAction: (RegionRowUi) -> Unit,
    onClearSearch: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Both branches fill the available size, so switching between the empty state and the list
    // keeps the same footprint.
    if (uiState.regions.isEmpty()) {
        EmptyState(
            modifier = modifier.fillMaxSize(), onClick = onClearSearch
        )
    } else {
        CountryList(
            list = uiState.regions,
            onClick = { onAction(it) },
            modifier = modifier.fillMaxSize()
        )
    }
}

@Composable
fun CountryList(
    list: List<RegionRowUi>,
    onClick: (RegionRowUi) -> Unit,
    modifier: Modifier = Modifier
) {
    // Every row sends its taps through this single remembered handler instead of calling onClick
    // directly.
    val clickHandler = rememberClickHandler(onClick)
    // Padding is 24 dp at the sides from spacing, 20 dp at the top and 8 dp at the bottom. The
    // modifier adds another 4 dp outside the list at the top.
    LazyColumn(
        contentPadding = PaddingValues(
            start = spacing.dp,
            top = 20.dp,
            end = spacing.dp,
            bottom = 8.dp
        ),
        modifier = modifier.padding(top = 4.dp)
    ) {
        // Each row's lambda captures its own RegionRowUi and passes it to the shared handler.
        items(list) { rowUi ->
            PlanRow(row = rowUi, onClick = { clickHandler.onClick(rowUi) })
        }
    }
}
