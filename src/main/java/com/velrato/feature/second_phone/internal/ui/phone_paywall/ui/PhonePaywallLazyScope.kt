/*
 * The phone paywall's scrolling list (PhonePaywallUi's LazyColumn): the paywall header, then the
 * products of the purchase state as one pager item.
 */
package com.velrato.feature.second_phone.internal.ui.phone_paywall.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallScreenEvents
import com.velrato.feature.adaptive_onboarding.phone_paywall.ui.PhonePaywallHeader
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel

internal fun LazyListScope.phonePaywallLazyScope(
    spPurchaseState: SpPurchaseViewModel.ViewState,
    events: PhonePaywallScreenEvents,
) {
    item { PhonePaywallHeader(Modifier) }
    item { PhoneProductItem(events, spPurchaseState) }
}
