/*
 * Holds two Content composables for the payment result screen, told apart only by their receiver
 * scope: the AnimatedVisibilityScope version shows an error title and an optional payment message,
 * and the BoxScope version shows the discounts section and turns its callbacks into purchase
 * events. Callers pick one with with(ResultMessageContent) inside the matching scope.
 */
package paymentresult

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountsSection
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.SDKActionType
import app.theme.LocalSdkTypography
import app.payment.helpers.LocalizedStrings
import app.discount3.ScreenHorizontalPadding
import app.discount.model.PurchaseEvent
import app.discount.model.PurchaseUiState

object ResultMessageContent {
    @Composable
    fun AnimatedVisibilityScope.Content(
        actionType: SDKActionType,
        payment: Payment
    ) {
        // Verify actions get the verification error title; every other action type falls back to
        // the payment error title.
        val title = if (actionType == SDKActionType.Verify) {
            LocalizedStrings.getLocalizedString("title_result_error_verification")
        } else {
            LocalizedStrings.getLocalizedString("title_result_error_payment")
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = LocalSdkTypography.current.titleStyle.value
            )

            val paymentMassage = payment.paymentMassage

            // A null or empty message skips both the 8 dp spacer and the text, so the title stands
            // alone without a trailing gap.
            if (!paymentMassage.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                // The non-null assertion relies on the check above having passed for the same
                // property.
                Text(
                    text = payment.paymentMassage!!,
                    textAlign = TextAlign.Center,
                    style = LocalSdkTypography.current.bodyStyle.value
                )
            }
        }
    }

    @Composable
    fun BoxScope.Content(
        purchaseState: PurchaseUiState, onEvent: (PurchaseEvent) -> Unit
    ) {
        // Each lambda wraps one user action in its PurchaseEvent: apply and remove coupon carry no
        // data, while coupon changes and discount selection forward the value they receive.
        DiscountsSection(
            purchaseState.discounts,
            { onEvent(PurchaseEvent.ApplyCoupon) },
            { onEvent(PurchaseEvent.CouponChanged(it)) },
            { onEvent(PurchaseEvent.DiscountSelected(it)) },
            { onEvent(PurchaseEvent.RemoveCoupon) },
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = ScreenHorizontalPadding)
        )
    }
}
