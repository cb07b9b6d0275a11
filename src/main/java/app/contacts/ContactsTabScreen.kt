package app.contacts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsList
import com.velrato.feature_second_phone_contacts.presentation.common.ui.EmptySearchResult
import com.velrato.feature_second_phone_contacts.presentation.common.ui.SectionHeader
import com.velrato.feature_second_phone_contacts.presentation.common.ui.resetListOnNoResults
import app.contacts.ui.Contact
import contacts.state.ContactsUiState
import app.settings.ui.UiAction

private val avatarSize = 32.dp

/**
 * Four sample contacts: one has a long name and one has a null last field.
 */
val contacts = listOf(
    Contact("1", "1", "B", "Bob", "B"),
    Contact("2", "2", "BJ", "Boris Johnson", null),
    Contact("3", "3", "CP", "Clara Pemberton Whitfield Ashworth", "C"),
    Contact("4", "4", "ml", "mira lane", "m")
)

@Composable
fun Content(
    uiState: ContactsUiState,
    onAction: (UiAction) -> Unit,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues?
) {
    // Called on every composition with the no-results flag, before any content is drawn.
    resetListOnNoResults(state, uiState.isNoResultsVisible)

    // Box stacks its children, so the list, header and no-results view overlap if several flags
    // are true at once.
    Box(modifier = Modifier.fillMaxSize()) {
        // The list is left out entirely when there are no contacts, rather than drawn empty.
        if (uiState.contacts.isNotEmpty()) {
            ContactsList(
                uiState.contacts,
                { contact -> onAction(UiAction.OnContactClick(contact)) },
                null,
                state,
                contentPadding
            )
        }
        if (uiState.isEmptyTextVisible) {
            SectionHeader(stringResource(R.string.second_phone_add_to_call_contacts_title), avatarSize, null)
        }
        if (uiState.isNoResultsVisible) {
            EmptySearchResult(null, { onAction(UiAction.OnClearSearchClick) }, false)
        }
    }
}
