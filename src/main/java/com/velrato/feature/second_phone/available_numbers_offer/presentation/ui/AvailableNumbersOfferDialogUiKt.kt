/*
 * Builds the body of the available-numbers offer dialog: a header row with an HTML description and
 * a close button, then the offers list. All list data comes from one ViewState snapshot. Every
 * user action goes to the supplied AvailableNumbersOfferScreenEvents, so the close button and the
 * list's onDismiss both end in the same onClose handler.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferScreenEvents
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel

@Composable
fun AvailableNumbersDialogContent(
    modifier: Modifier = Modifier,
    offersState: AvailableNumbersOfferViewModel.ViewState,
    availableNumbersEvents: AvailableNumbersOfferScreenEvents
) {
    Column(
        modifier = modifier
    ) {
        // The 20dp horizontal and top insets keep the header off the dialog edges, and the row
        // spans the full width so the description and the button share it.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            htmlDescription()

            // A 44dp square with 14dp padding leaves 44 − 2×14 = 16dp for the icon, drawn on a
            // surface-coloured background with 12dp rounded corners.
            IconButton(
                onClick = availableNumbersEvents::onClose,
                modifier = Modifier
                    .size(44.dp)
                    .background(AppColors.LocalAppColors.current.surface, RoundedCornerShape(12.dp))
                    .padding(14.dp), content = { xIcon() }
            )
        }

        // The loading flag, offers, tab and search text pass through unchanged, so the list always
        // shows exactly the current ViewState.
        OffersList(
            null,
            isLoading = offersState.isLoading,
            offers = offersState.offers,
            currentTab = offersState.selectedTab,
            searchNumberText = offersState.searchText,
            availableNumbersEvents = availableNumbersEvents,
            false,
            onDismiss = availableNumbersEvents::onClose
        )
    }
}

/**
 * The resource is parsed as HTML, so markup inside the string renders as styled text instead of
 * literal tags.
 */
@Composable
fun htmlDescription() {
    Text(
        text = AnnotatedString.fromHtml(stringResource(R.string.available_numbers_dialog_description)),
        color = AppColors.LocalAppColors.current.textPrimary,
        style = EsimTextStyles.LocalTextStyles.current.regular22
    )
}
