/*
 * Connects the view model to CheckoutScreen. It collects the state in a lifecycle-aware way and
 * passes every action on to viewModel.onAction. Back and country-selection actions first run their
 * matching callback.
 */
package checkout.compose

import com.velrato.feature_user_checkout.presentation.UserCheckoutAction
import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun UserCheckoutContent(
    viewModel: UserCheckoutViewModel,
    onBeforeBack: () -> Unit,
    onBeforeCountriesCode: () -> Unit,
    modifier: Modifier,
) {
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // rememberUpdatedState lets the remembered lambda always call the latest callbacks. Without
    // it, the lambda would need to be rebuilt each time the caller passes new ones.
    val currentOnBeforeBack = rememberUpdatedState(onBeforeBack)
    val currentOnBeforeCountriesCode = rememberUpdatedState(onBeforeCountriesCode)
    val state = uiState.value

    // The remember keys are State holders that stay the same across recompositions. The action
    // lambda is therefore rebuilt only when viewModel changes.
    CheckoutScreen(
        uiState = state,
        onAction = remember(currentOnBeforeBack, currentOnBeforeCountriesCode, viewModel) {
            { uiAction: UserCheckoutAction ->
                // The keyboard goes before leaving; the window stops resizing before the country
                // list opens.
                when (uiAction) {
                    UserCheckoutAction.OnBackClick -> currentOnBeforeBack.value()
                    UserCheckoutAction.OnSelectCountryClick -> currentOnBeforeCountriesCode.value()
                    else -> {}
                }
                // This runs after the matching callback, so the callback always finishes before
                // the view model handles the action. All other actions come straight here.
                viewModel.onAction(uiAction)
            }
        },
        modifier = modifier,
    )
}
