/*
 * Reducer for second-phone purchase data: sets the selected option and recomputes the total price.
 */
package app.contactdetails

import app.discount.model.SecondPhonePurchaseData
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel

class SecondPhoneStateUpdate(
    private val selectedOption: Int,
    private val viewModel: SecondPhonePurchaseViewModel,
) : (SecondPhonePurchaseData) -> SecondPhonePurchaseData {
    override fun invoke(state: SecondPhonePurchaseData): SecondPhonePurchaseData {
        // The view model prices the state's plan, pricing and current option with the new option;
        // other fields stay.
        return state.copy(
            selectedOption = selectedOption,
            totalPrice = viewModel.calculatePricing(
                state.plan,
                state.pricing,
                state.currentOption,
                selectedOption
            ).totalPrice,
        )
    }
}
