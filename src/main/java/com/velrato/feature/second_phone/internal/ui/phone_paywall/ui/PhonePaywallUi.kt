/*
 * Lays out the second-phone paywall: a full-screen gradient backdrop with a scrolling list of
 * paywall content above a continue button, and a top bar overlaid on top. Clicks go to the
 * screen's event handlers. The purchase state feeds both the list and the button's loading state.
 */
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.LabeledButton
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core.ui_compose.ui_compose.TopBar
import com.velrato.core_resources.R
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallScreenEvents
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel

@Composable
internal fun PhonePaywallUi(
    spPurchaseState: SpPurchaseViewModel.ViewState,
    phonePaywallScreenEvents: PhonePaywallScreenEvents,
) {
    // The back button (TopBar) is drawn after the column, so it sits on top of the scrolling list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UiCommon.primaryGradient)
    ) {
        // Shared by the button and the top bar so that their side insets match.
        val horizontalPadding = 20.dp
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the list all the height left after the button, which keeps the
            // button pinned to the bottom however long the list is.
            LazyColumn(
                modifier = Modifier
                    .weight(1f),
                content = {
                    phonePaywallLazyScope(
                        spPurchaseState = spPurchaseState,
                        events = phonePaywallScreenEvents,
                    )
                }
            )
            // navigationBarsPadding lifts the button above the system navigation bar. isLoading
            // mirrors the purchase state, and a tap requests a subscription through
            // onSubscribeClick.
            LabeledButton(
                text = stringResource(R.string.continue_button),
                horizontalPadding = horizontalPadding,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(top = 16.dp, bottom = 30.dp),
                isLoading = spPurchaseState.isLoading,
                onClick = { phonePaywallScreenEvents.onSubscribeClick() }
            )
        }

        TopBar(
            onBackClick = { phonePaywallScreenEvents.onClose() },
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )
    }
}
