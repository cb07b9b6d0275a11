/*
 * Toggles selection: choosing the already selected country clears it to null, and choosing any
 * other selects its id.
 */
package app.quavavo

import androidx.compose.runtime.MutableState

class ToggleCountryAction(
    val country: CountryPlanCardUiState,
    val selectedCountry: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        selectedCountry.value = if (selectedCountry.value == country.id) {
            null
        } else {
            country.id
        }
    }

}
