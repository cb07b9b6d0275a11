/*
 * Renders the contacts tab as one full-screen Box whose children are stacked, so later ones draw
 * over earlier ones. The list, the empty title, the no-results panel and the permission header
 * each have their own condition, and more than one can show at once. Clicks become ContactsAction
 * values passed to onAction. The allow-access click goes straight to its own callback.
 */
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
import com.velrato.feature_second_phone_contacts.presentation.common.ui.NoContactsFound
import com.velrato.feature_second_phone_contacts.presentation.common.ui.ResetListOnNoResults
import com.velrato.feature_second_phone_contacts.presentation.common.ui.SectionTitle
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsAction
import app.contacts.ui.Contact
import app.contacts4.ContactsUiState
import contacts.tab.ui.ContactsTabHeader

private val avatarSize = 32.dp

val contacts = listOf(
    Contact("1", "1", "B", "Bob", "B"),
    Contact("2", "2", "BJ", "Boris Johnson", null),
    Contact("3", "3", "CP", "Clara Pemberton Whitfield Ashworth", "C"),
    Contact("4", "4", "ml", "mira lane", "m")
)

@Composable
fun ContactsTabScreen(
    state: ContactsUiState,
    onAction: (ContactsAction) -> Unit,
    listState: LazyListState?,
    paddingValues: PaddingValues?,
    onAllowAccessClick: () -> Unit = {},
) {
    // A state passed in by the caller lets the scroll position live outside this screen; when it
    // is null, a state is remembered here and survives recomposition.
    val lazyListState = listState ?: rememberLazyListState()
    // Receives the same state the list uses, so it acts on the list that is actually shown.
    ResetListOnNoResults(lazyListState, state.isNoResultsVisible)

    Box(modifier = Modifier.fillMaxSize()) {
        if (state.contacts.isNotEmpty()) {
            // Each click sends the contact's id rather than the contact itself; null padding
            // becomes PaddingValues(), which is zero on every side.
            ContactsList(
                state.contacts,
                { contact -> onAction(ContactsAction.OnContactClick(contact.id)) },
                Modifier,
                lazyListState,
                paddingValues ?: PaddingValues()
            )
        }
        if (state.isEmptyTextVisible) {
            SectionTitle(stringResource(R.string.second_phone_add_to_call_contacts_title))
        }
        if (state.isNoResultsVisible) {
            NoContactsFound(Modifier, { onAction(ContactsAction.OnClearSearchClick) }, false)
        }
        // Drawn last, over the list and both empty states, while contacts access is missing.
        if (!state.isPermissionGranted) {
            ContactsTabHeader(onAllowAccessClick)
        }
    }
}
