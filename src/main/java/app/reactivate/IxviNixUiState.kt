/*
 * Holds the full reactivation screen state: header, current plan, reason texts, optional new plan,
 * suggestion list with its visibility and title, and loading flag.
 */
package app.reactivate

import mvi.UiState
import androidx.compose.ui.text.AnnotatedString as AnnotatedText

internal data class IxviNixUiState(
    val headerTitle: AnnotatedText = AnnotatedText(""),
    val currentPlan: CurrentPlanUiState = CurrentPlanUiState(),
    val title: String = "",
    val subtitle: String = "",
    val actionText: String = "",
    val newPlan: NewPlanUiState? = null,
    val isSuggestionsVisible: Boolean = false,
    val suggestionsTitle:  String = "",
    val suggestions: List<SuggestionUiState> = emptyList(),
    val isLoading: Boolean = false
) : UiState
