/*
 * Supplies the content of one lazy list item that draws the cross-sell section. It binds the
 * section's three click callbacks to onCountrySelected and controller, and derives the card
 * modifier from the selected-country state.
 */
package app.quavavo

import a1.L_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.composables.DispatchLambda
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection
import com.velrato.feature.mobile_data.internal.ui.country_plans.ui.crossSellTopPadding

class QuavaVoItem(
    val plans: CrossSellUiState,
    val onCountrySelected: Function1<*, *>,
    val controller: QuavaVoSection,
    val selectedCountry: MutableState<*>
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        CrossSellContent(
            state = plans,
            onCountryClick = remember(onCountrySelected, controller) {
                InteractionCallback(0, controller, onCountrySelected)
            },
            onEsimClick = remember(onCountrySelected, controller) {
                LinkAction(0, onCountrySelected, controller)
            },
            onButtonClick = remember(onCountrySelected, controller) {
                CrossSellClickLambda(0, onCountrySelected, controller)
            },
            modifier = Modifier
                .padding(top = crossSellTopPadding),
            cardModifier = L_2.a(
                Modifier,
                remember(selectedCountry) { DispatchLambda(selectedCountry, 1) }
            )
        )
    }

}
