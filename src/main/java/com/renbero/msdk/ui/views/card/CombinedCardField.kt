/*
 * Lays out a card number field above side-by-side expiry and CVV fields, and writes each field's
 * input back into the mutable UIPaymentMethod. After every edit it reports the card's overall
 * validity through onValidationChanged. Per-field error messages live in remembered state, and the
 * first non-empty one, in pan, expiry, cvv order, is shown on the expiry field. The brand that
 * PanField reports sets the CVV length and drives the accepted-brand check. isValid only reads the
 * expanded, enabled and checked flags that the three field callbacks store on the method.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.SdkExpiry
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.WalletSaveMode
import com.renbero.msdk.core.validators.custom.PanValidator
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod.UICardPayPaymentMethod
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod.UISavedCardPayPaymentMethod
import com.renbero.msdk.ui.utils.extensions.core.getString
import com.renbero.msdk.ui.views.card.panField.PanField

/**
 * Each edit also calls onScanningResultReceived(null), so a scan result is reported once and then
 * cleared as soon as the user types.
 */
@Composable
fun CombinedCardField(
    modifier: Modifier = Modifier,
    onScanningResultReceived: (result: CardScanningActivityContract.Result?) -> Unit,
    method: UIPaymentMethod,
    enabled: Boolean = true,
    onValidationChanged: (Boolean) -> Unit,
) {
    // Remembered so the same validator instance is reused across recompositions.
    val panValidator = remember { PanValidator() }
    // remember has no key, so this reflects the type of the method passed at first composition
    // only.
    val isNewCard by remember {
        mutableStateOf(
            method is UICardPayPaymentMethod
        )
    }

    // Stays null until PanField reports a brand through onCardBrandChanged.
    var cardBrand by remember { mutableStateOf<String?>(null) }

    // Recomputed on every recomposition; brand "amex" gives 4 and any other brand or null gives 3,
    // which sets both the CVV maxLength and the CVV length check.
    val cvvLength = if (cardBrand == "amex") 4 else 3
    var panFieldError by remember { mutableStateOf<String?>(null) }
    var expiryFieldError by remember { mutableStateOf<String?>(null) }
    var cvvFieldError by remember { mutableStateOf<String?>(null) }
    // Keyed on all three errors, so it is recomputed whenever one changes; with pan null, expiry
    // "a" and cvv "b" the result is "a".
    val internalError = remember(
        panFieldError,
        expiryFieldError,
        cvvFieldError
    ) {
        when {
            !panFieldError.isNullOrEmpty() -> panFieldError
            !expiryFieldError.isNullOrEmpty() -> expiryFieldError
            !cvvFieldError.isNullOrEmpty() -> cvvFieldError
            else -> null
        }
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The PAN text is kept in method.badge and its checked flag in method.expanded, which
        // isValid later requires to be true.
        PanField(
            text = method.badge.orEmpty(),
            shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
                bottomStart = 2.dp,
                bottomEnd = 2.dp
            ),
            enabled = enabled,
            checked = isNewCard,
            isNewCard = isNewCard,
            paymentMethod = method.paymentMethod,
            testTag = "NEW_CARD_PAN_TEXT_FIELD",
            onScanningResultReceived = remember {
                { result: CardScanningActivityContract.Result ->
                    onScanningResultReceived(result)
                }
            },
            onCardBrandChanged = remember {
                { newBrand: String? ->
                    cardBrand = newBrand
                }
            },
            onValueChanged = { value, checked ->
                method.badge = value
                method.expanded = checked
                onScanningResultReceived(null)
                onValidationChanged(isValid(method))
            },
            onValidationStatusChanged = { value ->
                panFieldError = null
                if(value.isEmpty()) {
                   // An empty number gets the required-field message and never reaches the
                   // validator or the brand check.
                   panFieldError = getString("message_required_field")
                } else if(panValidator.isValid(value)) {
                    panFieldError = null
                    // The brand check runs only for a number the validator accepts and only once a
                    // brand is known; brand "visa" missing from availableCardTypes gives the
                    // wrong-type message with the placeholder replaced by "VISA".
                    cardBrand?.let { brand ->
                        if (!method.paymentMethod.availableCardTypes.contains(brand)) {
                            // Puts the card brand in place of the [[...]] placeholder
                            panFieldError = getString("message_wrong_card_type")
                                .replace("\\[\\[.+]]".toRegex(), brand.uppercase())
                        }

                    }

                } else {
                    // Any non-empty number the validator rejects; the returned Pair's second value
                    // is true whenever an error was set.
                    panFieldError = getString("message_about_card_number")
                }

                Pair(
                    null,
                    panFieldError != null
                )
            }
        )
        // The 2dp gaps pair with the 2dp inner corners so the three fields read as one rounded
        // block.
        Spacer(modifier = Modifier.size(2.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Gets the combined error rather than only its own, so PAN and CVV messages also
            // appear under this field; its text is stored in method.detail and its flag in
            // method.enabled.
            ExpiryField(
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(
                    topStart = 2.dp,
                    topEnd = 2.dp,
                    bottomStart = 2.dp,
                    bottomEnd = 12.dp
                ),
                text = method.detail,
                expandable = null,
                error = internalError,
                checked = !isNewCard,
                testTag = "NEW_CARD_EXPIRY_TEXT_FIELD",
                onDateValidated = remember {
                    { res: String ->
                        val expiry = SdkExpiry(res)
                        // A date that fails to parse as valid or is not later than now gets the
                        // expiry message, and a passing date clears it.
                        expiryFieldError =
                            if(!expiry.isValid() || !expiry.isMoreThanNow()) {
                                getString("message_about_expiry")
                            } else {
                                null
                            }

                        // The lambda's result is the error string, or null when the date passes.
                        expiryFieldError
                    }
                },
                onValueChanged = { text, expanded ->
                    method.detail = text
                    method.enabled = expanded

                    onScanningResultReceived(null)
                    onValidationChanged(isValid(method))
                }
            )

            Spacer(modifier = Modifier.size(2.dp))

            // The CVV text goes to method.subtitle and its flag to method.checked, the third flag
            // isValid requires.
            CvvField(
                modifier = Modifier.weight(1f),
                inputValue =  method.subtitle,
                maxLength = cvvLength,
                shape = RoundedCornerShape(
                    topStart = 2.dp,
                    topEnd = 2.dp,
                    bottomStart = 12.dp,
                    bottomEnd = 2.dp
                ),
                testTag = "NEW_CARD_CVV_TEXT_FIELD",
                onValueChanged = { value, checked ->
                    method.subtitle = value
                    method.checked = checked
                    onValidationChanged(isValid(method))
                },
                onValidationStatusChanged = remember(cvvLength) {
                    { value: String ->
                        cvvFieldError = null
                        // The length must match exactly, so "123" fails once the brand is "amex";
                        // remember(cvvLength) rebuilds this lambda so it always compares against
                        // the current length.
                        if(value.length != cvvLength) {
                            cvvFieldError = getString("message_invalid_cvv")
                        }
                        Pair(
                            null,
                            cvvFieldError != null
                        )
                    }
                }
            )
        }
    }
}

/**
 * A new card is valid only when the pan, expiry and CVV flags are all true.
 */
fun isValid(method: UIPaymentMethod): Boolean {
    (method as? UICardPayPaymentMethod)?.let {
        if (!it.expanded || !it.enabled || !it.checked) {
            return false
        }
    } ?: run {
        (method as? UISavedCardPayPaymentMethod)?.let {
            // A saved card depends only on its checked flag, which the CVV callback sets.
            return it.checked
        }
    }

    // Any other payment method type counts as valid.
    return true
}

@Preview
@Composable
private fun CombinedCardField_Preview() {
    // An empty availableCardTypes list means any brand the PAN field reports will get the
    // wrong-type message.
    val method = UICardPayPaymentMethod(
        id = 1,
        name = "Карта",
        paymentMethod = PaymentMethod(
            allowOnlySavedCard = true,
            walletSaveMode = WalletSaveMode.ASK_CUSTOMER_BEFORE_SAVE,
            custom = "",
            availableCardTypes = listOf(),
            excludedBins = listOf()
        )
    )
    // Only the required arguments are passed, so modifier and enabled keep their defaults.
    CombinedCardField(
        onScanningResultReceived = {},
        method = method,
        onValidationChanged = {}
    )
}
