package com.velrato.feature.second_phone.internal.ui.phone_paywall.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activation.ui.PrimaryButton
import com.velrato.feature.second_phone.api.ui.phone_details.PurchaseAction
import events.PhonePaywallScreenEvents
import model.SpPurchaseState
import navigation.BackButton
import theme.paywallBackgroundColor

@Composable
internal fun PhonePaywallUi(
    spPurchaseState: SpPurchaseState,
    phonePaywallScreenEvents: PhonePaywallScreenEvents,
    onPurchaseAction: (PurchaseAction) -> Unit
) {
    // BackButton is drawn after the column, so it sits on top of the scrolling list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(paywallBackgroundColor)
    ) {
        // Shared by the purchase button and the back button so both keep the same side inset.
        val horizontalPadding = 20.dp
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the list only the height left after the button, which keeps the
            // button pinned at the bottom while the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f),
                content = {
                    phonePaywallLazyScope(
                        spPurchaseState = spPurchaseState,
                        events = phonePaywallScreenEvents,
                        onPurchaseAction = onPurchaseAction
                    )
                }
            )
            // navigationBarsPadding keeps the button above the system navigation bar.
            PrimaryButton(
                text = spPurchaseState.buttonText,
                horizontalPadding = horizontalPadding,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(top = 16.dp, bottom = 30.dp),
                isLoading = spPurchaseState.isLoading,
                onClick = { phonePaywallScreenEvents.onPurchaseClick() }
            )
        }

        BackButton(
            onClick = { phonePaywallScreenEvents.onBack() },
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )
    }
}
