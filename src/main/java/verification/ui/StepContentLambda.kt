/*
 * Holds one screen's state and action callback and, when invoked as a composable, draws one of two
 * bodies. Mode 0 makes the same five AddressField calls and the may-contact toggle as
 * AddressFields, with the toggle's click built from SubmitLambda(onAction, 0). Other modes cast
 * the state to NumberUiState and the argument to CapabilityTabUiState, then draw that tab through
 * CapabilityTabContent.
 */
package verification.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.numbers.NumberUiState
import app.numbers.TabUiState
import app.numbers.ui.CapabilityTabContent
import app.profile2.UiState
import app.verification.ui.AddressUiState
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature_verification.verification_process.create_address.VerificationCreateAddressContract.AddressField

// Mode 0 renders the address form fields, any other mode renders the content of one capability tab.
class StepContentLambda(val state: UiState, val onAction: Function1<Any?, Unit>, val mode: Int) {
    @Composable
    operator fun invoke(p1: Any?) {
        // Mode decides which cast is made, so mode must match the state's class. A state of the
        // other type throws ClassCastException.
        when (mode) {
            0 -> {
                // In this branch the argument p1 is not read.
                val p1cast = state as AddressUiState
                AddressFormUi.AddressField(AddressField.CustomerName, 2131887017, 2131887017, p1cast.customerName, onAction)
                val field = AddressField.Address
                val labelRes = 2131886993
                val hintRes = 2131887015
                val value = p1cast.address
                val onChange = onAction
                val modifier = Modifier
                    .padding(top = AddressFormUi.paddingLarge)
                val enabled = false
                AddressFormUi.AddressField(field, labelRes, hintRes, value, onChange, modifier, enabled)
                AddressFormUi.AddressField(AddressField.City, 2131886995, 2131887016, p1cast.city, onAction, Modifier.padding(top = AddressFormUi.paddingLarge), false)
                AddressFormUi.AddressField(AddressField.Region, 2131887021, 2131887022, p1cast.region, onAction, Modifier.padding(top = AddressFormUi.paddingLarge), false)
                AddressFormUi.AddressField(AddressField.PostalCode, 2131887019, 2131887020, p1cast.postalCode, onAction, Modifier.padding(top = AddressFormUi.paddingLarge), true)
                // The button appears only when `showMayContact` is set, and its checked look
                // follows `mayContact`.
                if (p1cast.showMayContact) {
                    val enabled = p1cast.mayContact
                    // SubmitLambda(onAction, 0) is built once per onAction and passed to
                    // NextButton as its onClick.
                    val result = remember(onAction) { SubmitLambda(onAction, 0) }
                    AddressFormUi.NextButton(enabled, result, Modifier.padding(top = AddressFormUi.buttonTopPadding))
                }
            }
            else -> {
                val p1cast = state as NumberUiState
                val p2cast = p1 as CapabilityTabUiState
                // Looks up this tab's own state by the CapabilityTabUiState key. When there is no
                // entry, TabUiState(0) is used instead.
                val tab = p1cast.tabs.get(p2cast)
                CapabilityTabContent(p2cast, tab ?: TabUiState(0), p1cast.searchQuery, onAction, null)
            }
        }
    }
}
