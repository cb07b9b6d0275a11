/*
 * Builds the new-card entry form: a PAN field above a row holding the expiry and CVV fields, with
 * validity reported to the caller through onValidationChanged. Each field's error lives in its own
 * remembered state: the PAN check writes panError, the expiry field writes expiryError and
 * CvvLengthValidator writes cvvError. These three merge into one message that is passed to the
 * expiry field. The card type reported by the PAN field sets the CVV length, which rebuilds the
 * CVV validator. Every field's validity is combined with isMethodComplete before it reaches the
 * caller.
 */
package payments.card.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.validators.custom.PanValidator
import app.payment.helpers.LocalizedStrings
import payment.method.PaymentMethodModel
import payments.card.pan.PanField

@Composable
fun CardInputSection(
    modifier: Modifier?,
    onScanningResultReceived: (Boolean) -> Unit,
    method: PaymentMethodModel,
    cardPay: Boolean,
    onValidationChanged: (Boolean) -> Unit
) {
    val validator = remember { PanValidator() }
    // Computed only on first composition because remember has no key, so if a later method is of
    // another kind, this keeps the first answer.
    val isCardPayPayment = remember { mutableStateOf(method is PaymentMethodModel.CardPayPaymentMethod) }
    // Stays null until PanField reports a type through onCardTypeChanged, and while null the CVV
    // length is 3.
    val cardType = remember {
        mutableStateOf<String?>(null)
    }
    val panError = remember {
        mutableStateOf<String?>(null)
    }
    val expiryError = remember {
        mutableStateOf<String?>(null)
    }
    val cvvError = remember {
        mutableStateOf<String?>(null)
    }

    // Amex cards use a four-digit CVV
    val cvvLength = if (cardType.value == "amex") 4 else 3

    // First non-empty error among the card fields
    val errorMessage = remember(panError.value, expiryError.value, cvvError.value) {
        // Checks in order PAN, then expiry, then CVV, skipping null and empty strings. For
        // example, a null PAN error, an empty expiry error and a set CVV error yield the CVV
        // message.
        if (!panError.value.isNullOrEmpty()) {
            panError.value
        } else if (!expiryError.value.isNullOrEmpty()) {
            expiryError.value
        } else if (!cvvError.value.isNullOrEmpty()) {
            cvvError.value
        } else {
            null
        }
    }

    // A null modifier falls back to a bare Modifier.
    Column(
        modifier = modifier ?: Modifier
    ) {
        // The outer corners are 12dp and the inner ones 2dp, with 2dp spacers between fields, so
        // the three fields form one rounded block.
        PanField(
            value = method.pan ?: "",
            hint = null,
            shape = RoundedCornerShape(12.dp, 12.dp, 2.dp, 2.dp),
            paymentMethod = method.paymentMethod,
            onScanningResultReceived = remember {
                { result: Boolean -> onScanningResultReceived(result) }
            },
            onCardTypeChanged = remember {
                { type: String? -> cardType.value = type }
            },
            isCardPayPayment = isCardPayPayment.value,
            cardPay = cardPay,
            isCardPayMethod = isCardPayPayment.value,
            testTag = "NEW_CARD_PAN_TEXT_FIELD",
            onValueChanged = remember(method) {
                { _: String, isValid: Boolean -> onValidationChanged(isValid && isMethodComplete(method)) }
            },
            onValidate = remember(method, validator) {
                { value: String ->
                    val isValid = validator.isValid(value)
                    // A valid number clears the PAN error. Otherwise the localized invalid-number
                    // message is stored, and it reaches errorMessage on the next recomposition.
                    panError.value = if (isValid)
                        null
                    else
                        LocalizedStrings.getLocalizedString("message_invalid_card_number")
                    // Returns no message, plus an error flag that is true exactly when panError
                    // was just set.
                    null to (panError.value != null)
                }
            }
        )
        Spacer(modifier = Modifier.size(2.dp))
        Row {
            // Receives the combined errorMessage rather than only its own error, and its last
            // callback writes into expiryError, which feeds that same combined message.
            ExpiryField(
                Modifier.weight(1f),
                RoundedCornerShape(2.dp, 2.dp, 2.dp, 12.dp),
                method.expiry,
                null,
                errorMessage,
                !isCardPayPayment.value,
                "NEW_CARD_EXPIRY_TEXT_FIELD",
                remember(method) {
                    { _: String, isValid: Boolean -> onValidationChanged(isValid && isMethodComplete(method)) }
                },
                remember {
                    { message: String? -> expiryError.value = message }
                }
            )
            Spacer(modifier = Modifier.size(2.dp))
            // The validator is keyed on cvvLength. When the card type turns to amex the length
            // goes from 3 to 4, so a new validator then rejects a 3-digit entry.
            CvvField(
                method.cvv,
                Modifier.weight(1f),
                RoundedCornerShape(2.dp, 2.dp, 12.dp, 2.dp),
                cvvLength,
                "NEW_CARD_CVV_TEXT_FIELD",
                remember(method) {
                    { _: String, isValid: Boolean -> onValidationChanged(isValid && isMethodComplete(method)) }
                },
                remember(cvvLength) { CvvLengthValidator(cvvLength, cvvError) }
            )
        }
    }
}

/**
 * A CardPay method is complete only when it is visible, expanded and primary. A saved card is
 * complete only when primary, and any other method type counts as complete.
 */
fun isMethodComplete(method: PaymentMethodModel): Boolean {

    if (method is PaymentMethodModel.CardPayPaymentMethod) {
        if (!method.visible || !method.expanded || !method.primary)
            return false
    } else if (method is PaymentMethodModel.SavedCardPaymentMethod) {
        return method.primary
    }

    return true
}
