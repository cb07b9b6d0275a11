/*
 * Provides one function object that dispatches on type to one of three behaviours, casting first,
 * second and the invoke argument differently in each case. Type 0 sets the screen title from a
 * country code. Type 1 forwards a text change as a checkout field action. Any other type fills a
 * lazy list slot with a title and one entry per country.
 */
package app.ui.quavavo

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.lazy.ContentSlot
import app.locale.FlagResources
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import com.velrato.feature_user_checkout.presentation.UserCheckoutAction
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.Field

class ScreenLambda(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any {
        // Each branch expects the constructor arguments and arg to match its type; a mismatch
        // fails at the casts with ClassCastException.
        return when (type) {
            0 -> {
                val viewModel = first as QuavaVoViewModel
                val event = second as QuavaVoActions.OnArgsReceived
                val state = arg as UiState
                state.copy(
                    title = FlagResources.getCountryName(
                        viewModel.resources,
                        event.countryCode
                    )
                )
            }
            1 -> {
                val onAction = first as (UserCheckoutAction) -> Unit
                val field = second as Field
                val value = arg as String
                onAction(UserCheckoutAction.FieldChanged(field, value))
                Unit
            }
            else -> {
                val countryList = first as List<CountryListItem.CountryItem>
                val onAction = second as (CountryListAction) -> Unit
                val scope = arg as ContentSlot
                // The title item is added before the country entries, so it comes first in the
                // slot.
                scope.content(key = "title", contentType = "title") {
                    countryPickerContent()
                }
                // count, key per index, content type per index, item content
                scope.placeholder(
                    countryList.size,
                    { index: Int -> countryList[index].country.code },
                    { _: Int -> null },
                    ComposableLambdaImpl(802480018, true, { index: Int ->
                        val item = countryList[index]
                        CountryListItemContent(item, onAction)
                    })
                )
                Unit
            }
        }
    }
}
