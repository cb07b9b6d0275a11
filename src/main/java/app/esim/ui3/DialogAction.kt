/*
 * Packs a target object and an integer code into one no-argument function, so a single class can
 * back several dialog callbacks. invoke casts the target to the type that code expects, so a
 * mismatched pair fails with ClassCastException only when it is called.
 */
package app.esim.ui3

import androidx.datastore.core.c_2
import app.secondphone.choose.ChooseByAction
import app.locale.openUrl
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import com.velrato.feature.second_phone.api.ui.number_info.SecondPhoneNumberInfoFragment
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment
import com.velrato.feature.second_phone.internal.ui.number_info.NumberInfoAction

// Runs one of several fixed actions on [target], chosen by [actionType].
class DialogAction(private val target: Any, private val actionType: Int) : Function0<Any?> {
    override fun invoke() : Any? {
        when (actionType) {
            3 -> (target as SecondPhoneNumberInfoFragment).viewModel.onAction(NumberInfoAction.OnChooseCountryClick)
            // This is the only branch that returns its own result; every other branch falls
            // through to return Unit.
            2 -> return (target as c_2).j.value.current()
            1 -> (target as SecondPhoneChooseByFragment).getChooseByViewModel().onAction(ChooseByAction.OnFilterDismiss)
            0 -> (target as Function0<*>).invoke()
            else -> {
                // Any other code, including a negative one, opens the activation instructions
                // link.
                with(target as SecondPhoneDetailsFragment) {
                    requireActivity().openUrl(getString(R.string.temporary_url_numbers_activation_instructions))
                }
            }
        }
        return Unit
    }
}
