package app.onboarding

import app.state.ViewState
import com.velrato.feature_onboarding.first_choice.FirstChoiceContract

/**
 * Screen state; no option is selected until the user picks one.
 */
data class UiState(
    val selection: FirstChoiceContract.Choice = FirstChoiceContract.Choice.None
) : ViewState
