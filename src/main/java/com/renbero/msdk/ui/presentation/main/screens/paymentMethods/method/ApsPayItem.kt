/*
 * Renders the expandable row for an APS payment method: collapsed, it shows the APS icon;
 * expanded, it shows a centered disclaimer above a pay button. The button's amount and currency
 * come from the SDK payment options held in a composition local. Tapping pay first records this
 * method as the chosen one in the payment-methods view model. It then publishes an event to the
 * main view model to open the APS page at the method's link.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.LocalPaymentMethodsViewModel
import com.renbero.msdk.ui.LocalSdkPaymentOptions
import com.renbero.msdk.ui.presentation.main.MainScreenUiEvent
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable.ExpandablePaymentMethodItem
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.utils.extensions.formatCurrencyAmount
import com.renbero.msdk.ui.views.button.PayButton

@Composable
fun ApsPayItem(
    method: UIPaymentMethod.UIApsPaymentMethod,
    expanded: Boolean,
){
    // Both view models are read here, in composable scope, because `CompositionLocal.current`
    // cannot be read inside the non-composable `onClick` lambda that uses them.
    val mainViewModel = LocalMainViewModel.current
    val paymentMethodsViewModel = LocalPaymentMethodsViewModel.current

    val options = LocalSdkPaymentOptions.current
    ExpandablePaymentMethodItem(
        method,
        expanded,
        painterResource(SDKTheme.images.payWithApsIcon),
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The disclaimer text is looked up by key, and the test tag lets UI tests find it.
            Text(
                text = getStringOverride("aps_payment_disclaimer"),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("APS_PAYMENT_DISCLAIMER_TEXT"),
                style = SDKTheme.typography.s16Normal,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.size(20.dp))


            // `enabled` and `isLoading` are constants, so this button is always tappable and never
            // shows a loading state. The amount is formatted from the payment info, and the
            // currency code is upper-cased for display.
            PayButton(
                modifier = Modifier.testTag("PAY_BUTTON"),
                enabled = true,
                text = getStringOverride("button_pay"),
                payAmount = formatCurrencyAmount(LocalSdkPaymentOptions.current.paymentInfo.getPaymentAmount()),
                payCurrency = LocalSdkPaymentOptions.current.paymentInfo.getPaymentCurrency().uppercase(),
                isLoading = false,
                onClick = {
                    paymentMethodsViewModel.choosePaymentMethod(method)
                    mainViewModel.publishEvent(MainScreenUiEvent.ShowApsPage(method.link))
                }
            )
        }
    }
}
