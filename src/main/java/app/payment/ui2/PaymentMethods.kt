/*
 * Chooses the row composable for a payment method by its subtype. Saved cards get the expandable
 * item, APS methods a basic item, Google Pay its own item followed by a 6 dp gap, and card-pay
 * methods one of two layouts depending on the action type. Every branch receives the same enabled,
 * visible, toggle and action callbacks.
 */
package app.payment.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.GooglePayItem
import payment.method.PaymentMethodModel

@Composable
fun PaymentMethodItem(
    method: PaymentMethodModel,
    actionType: SDKActionType,
    enabled: Boolean,
    visible: Boolean,
    onToggleSelection: () -> Unit,
    onActionClicked: (PaymentMethodModel) -> Unit
) {
    when (method) {
        is PaymentMethodModel.SavedCardPaymentMethod -> {
            ExpandableMethodItem(method, enabled, visible, onToggleSelection, onActionClicked)
        }
        is PaymentMethodModel.ApsPaymentMethod -> {
            SdkBasicItem2(method, enabled, visible, onToggleSelection, onActionClicked)
        }
        is PaymentMethodModel.GooglePayPaymentMethod -> {
            GooglePayItem(
                method,
                enabled,
                visible,
                onToggleSelection,
                onActionClicked
            )
            // The gap follows only the Google Pay row.
            Spacer(Modifier.height(6.dp))
        }
        is PaymentMethodModel.CardPayPaymentMethod -> {
            // Only Tokenize uses ContentComposable; every other action type goes to ActionContent,
            // which also receives the action type.
            if (actionType == SDKActionType.Tokenize) {
                ContentComposable(
                    method,
                    enabled,
                    visible,
                    onToggleSelection,
                    onActionClicked
                )
            } else {
                ActionContent(
                    method,
                    actionType,
                    enabled,
                    visible,
                    onToggleSelection,
                    onActionClicked
                )
            }

        }
    }
}
