/*
 * Screen state holding the current choice, Choice.None until one is selected.
 */
package app.onboarding

import mvi.UiState
import com.velrato.feature_onboarding.first_choice.FirstChoiceContract

data class UiState(
    val selection: FirstChoiceContract.Choice = FirstChoiceContract.Choice.None
) : UiState
