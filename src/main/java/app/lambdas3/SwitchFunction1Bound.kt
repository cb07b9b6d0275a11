/*
 * Holds seven one-argument bodies chosen by arity. Most of them are state reducers: they copy the
 * incoming UiState with values taken from a captured list, action or query. Branch 0 feeds a
 * packed offset through the captured p_2 and wraps the result in a new I0.d_2. Branch 4 ignores
 * its argument and returns the captured object.
 */
package app.lambdas3

import app.checkout.CheckoutUiState
import app.checkout.fragment.CountryUiState
import app.countrysearch.CountrySearchUiState
import app.phone.ui.UiState
import app.secondphone.choose.ChooseByAction
import app.secondphone.choose.ChooseByUiState
import app.supportedcountries.SupportedCountriesUiState
import com.velrato.core.navigation.args.SupportedCountriesActionArgs
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction
import com.velrato.feature_user_checkout.presentation.UserCheckoutAction

class SwitchFunction1Bound(captured: Any?, arity: Int) : Function1<Any?, Any?> {
    @JvmField val arity: Int = arity
    @JvmField val captured: Any? = captured

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val scrollLogic = captured as androidx.compose.foundation.gestures.p_2
                val offset = p1 as I0.d_2
                val result = scrollLogic.c(scrollLogic.k, offset.a, scrollLogic.j)
                return I0.d_2(result)
            }
            1 -> {
                val items = captured as ArrayList<*>
                val updateState = p1 as UiState
                return updateState.copy(false, null, items = items)
            }
            2 -> {
                val action = captured as ChooseByAction
                val setState = p1 as ChooseByUiState
                // The cast requires the OnFilterItemClick subtype; any other ChooseByAction throws
                // ClassCastException.
                return setState.copy(filter = (action as ChooseByAction.OnFilterItemClick).filter)
            }
            3 -> {
                val action = captured as SupportedCountriesAction.OnArgsReceived
                val updateState = p1 as SupportedCountriesUiState
                val args: SupportedCountriesActionArgs? = action.action
                // Missing args clear the label instead of keeping the previous one.
                return updateState.copy(actionLabel = if (args != null) args.label else null)
            }
            4 -> return captured as io.ktor.utils.io.b_2
            5 -> {
                val action = captured as UserCheckoutAction
                val updateState = p1 as CheckoutUiState
                val country = (action as UserCheckoutAction.CountrySelected).country
                // Only the country's code and name are carried into the checkout state.
                return updateState.copy(country = CountryUiState(country.code, country.name))
            }
            else -> {
                val query = captured as String
                val updateState = p1 as CountrySearchUiState
                return updateState.copy(query = query)
            }
        }
    }
}
