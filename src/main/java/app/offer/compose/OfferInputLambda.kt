/*
 * Stores a mode together with untyped arguments and acts on them when invoked. Mode 0 composes the
 * offer content from a Modifier and an OfferUiState. Any other mode validates a customer field
 * value and reports the result through the callback. Both target and callback are cast according
 * to the mode, so they must be passed in the matching types.
 */
package app.offer.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offer.ui2.OfferUiState
import app.settings.ui.UiAction
import app.payment.helpers.validateFieldValue
import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferContentUi
import com.renbero.msdk.core.domain.entities.customer.CustomerField

class OfferInputLambda(
    private val mode: Int,
    private val onAction: (UiAction) -> Unit,
    private val target: Any,
    private val callback: Any
) {
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // In this mode p1 and p2 are ignored.
                val modifier = target as Modifier
                val offersState = callback as OfferUiState
                AvailableNumbersOfferContentUi(modifier, offersState, onAction)
            }
            else -> {
                val field = target as CustomerField
                val callbackFn = callback as (CustomerField, String, Boolean) -> Unit
                val value = p1 as String
                val prevValid = p2 as Boolean
                val text = value
                // An empty value keeps the incoming validity
                val valid = if (text.isNotEmpty()) {
                    // Because && short-circuits, validateFieldValue runs only for a non-empty
                    // value when the incoming flag is true. For example, "abc" with prevValid
                    // false gives false without validating. With prevValid true, the result is
                    // true only if validation returns null.
                    prevValid && validateFieldValue(field, text, onAction) == null
                } else {
                    prevValid
                }
                callbackFn(field, text, valid)
            }
        }
    }
}
