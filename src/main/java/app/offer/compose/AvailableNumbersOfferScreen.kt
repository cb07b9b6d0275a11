/*
 * Lays out the offers screen: a subtitle and a retry button on one row, then the search bar filled
 * from OfferUiState. The screen keeps no state of its own. Every user event leaves through
 * onAction, so the caller owns OfferUiState and must supply a new one for changes to show.
 */
package app.offer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.settings.ui.UiAction
import app.offer.ui2.OfferUiState
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.offer.ui.OfferSearchBar

@Composable
fun OfferScreen(
    modifier: Modifier = Modifier,
    offersState: OfferUiState,
    onAction: (UiAction) -> Unit
) {
    // Only the bottom navigation-bar inset is applied, which keeps the content above the system
    // bar and leaves the other edges to the caller's modifier.
    Column(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween on a full-width row puts the subtitle at the start and the retry button at
        // the end, with 20dp of padding at the sides and the top.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp)
        ) {
            OfferSubtitle()

            // The 14dp padding comes after the background in the chain, so the whole 44dp box gets
            // the rounded background while the button content is inset inside it.
            IconButton(onClick = {onAction(UiAction.Retry)},
                modifier = Modifier
                    .size(44.dp)
                    .background(
                        EsimColorDefaults.localColors.current.bgPrimary,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(14.dp)) { Text("retry")}
        }

        // Search-bar events go straight to onAction, and the clear callback is mapped to
        // UiAction.Clear. Here isAbActive is false, while OfferDialogLambda passes true.
        OfferSearchBar(
            isLoading = offersState.isLoading,
            offers = offersState.offers,
            selectedTab = offersState.selectedTab,
            searchText = offersState.searchText,
            onSearchChange = onAction,
            isAbActive = false,
            onClear = { onAction(UiAction.Clear) }
        )
    }
}
/**
 * Colour and text style come from the current composition locals, so the subtitle follows whatever
 * theme values surround it.
 */
@Composable
fun OfferSubtitle() {
    Text(
        AnnotatedString(stringResource(R.string.offers_subtitle)),
        color = EsimColorDefaults.localColors.current.textPrimary,
        style = Typography.localTextStyles.current.regular22
    )
}
