package checkout.compose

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
    // Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The remembered lambda reads these holders at call time, so it always uses the latest
    // callbacks. The keys are the stable holders, so in practice only a new viewModel rebuilds it.
    val currentOnBeforeBack = rememberUpdatedState(onBeforeBack)
    val currentOnBeforeCountriesCode = rememberUpdatedState(onBeforeCountriesCode)
    val state = uiState.value

    CheckoutScreen(
        state = state,
        onAction = remember(currentOnBeforeBack, currentOnBeforeCountriesCode, viewModel) {
            { uiAction ->
                viewModel.onAction(uiAction, currentOnBeforeBack.value, currentOnBeforeCountriesCode.value)
            }
        },
        modifier = modifier,
    )
}
