/*
 * There are seven bodies: kind 0 places a placeable at the origin, kind 2 stores layout
 * coordinates into a state, and kind 4 calls a click action. The other four reduce UI state,
 * returning an updated state for the app.crypto list, eSIM activation, user checkout and country
 * search. Each reducer takes the current state as p1 and returns the new one.
 */
package app.ui.compose5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import app.checkout.fragment.UiState as CheckoutUiState
import app.countrysearch.CountrySearchUiState
import app.countrysearch.CountryUI
import app.crypto.UiState
import app.ui.setup.ActivationUiState
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexAction
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract

// Runs one of several captured lambda bodies, chosen by kind.
class SwitchLambda(
    private val captured: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                val placeable = captured as Placeable
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    placeable.place(0, 0)
                }
                return Unit
            }

            // Marks the list load as failed with the captured message; copy keeps every other
            // field.
            1 -> {
                val error = captured as String
                val state = p1 as UiState
                return state.copy(
                    isListLoading = false,
                    isError = true,
                    errorMessage = error
                )
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val snapshot = captured as MutableState<LayoutCoordinates?>
                val arg = p1 as LayoutCoordinates
                snapshot.value = arg
                return Unit
            }

            // Builds a new state rather than a copy, so apn is the only value kept from the old
            // state. Any other fields fall back to their defaults.
            3 -> {
                val action = captured as ZalviMexAction.OnArgsReceived
                val state = p1 as ActivationUiState
                return ActivationUiState(
                    smDpAddress = action.smDpAddress,
                    activationCode = action.activationCode,
                    apn = state.apn
                )
            }

            // Ignores p1 and returns the result of onClick, which is Unit.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = captured as Function0<Unit>
                return onClick()
            }

            // Replaces the Email entry with the captured state and then checks every field again.
            // isValid is true only when no field, including the new Email entry, is Error.
            5 -> {
                val state = captured as UserCheckoutContract.FieldState
                val body = p1 as CheckoutUiState
                val fieldStates = body.fieldStates + (UserCheckoutContract.Field.Email to state)
                val isValid = fieldStates.values.none { it == UserCheckoutContract.FieldState.Error }
                return body.copy(fieldStates = fieldStates, isValid = isValid)
            }

            else -> {
                // Puts the captured country list in place and clears both loading and any error.
                @Suppress("UNCHECKED_CAST")
                val list = captured as ArrayList<CountryUI>
                val state = p1 as CountrySearchUiState
                return state.copy(
                    isLoading = false,
                    errorMessage = null,
                    countries = list
                )
            }
        }
    }
}
