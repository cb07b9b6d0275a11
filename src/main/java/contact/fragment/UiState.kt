/*
 * Contact screen state, implementing the mvi UiState under the alias ViewState. Every field has a
 * default, so UiState() gives an empty starting state.
 */
package contact.fragment

import androidx.compose.ui.text.AnnotatedString
import mvi.UiState as ViewState
import kotlin.collections.emptyList

data class UiState(
    val title: AnnotatedString = AnnotatedString(""),
    val firstName: String = "",
    val lastName: String = "",
    val initials: String = "",
    val phones: List<PhoneUiState> = emptyList(),
    val isDeleteVisible: Boolean = false
) : ViewState
