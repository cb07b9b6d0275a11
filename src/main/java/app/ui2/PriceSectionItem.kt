/*
 * Stacks caller-supplied content in a top-start column below a fixed 24dp spacer. The content is
 * not invoked here; it is handed to PaymentScreen.showPaymentContent, which decides how it is
 * shown.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.payment.PaymentScreen

@Composable
fun PriceSectionItem(showContent: @Composable () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        PaymentScreen.showPaymentContent(showContent)
    }
}
