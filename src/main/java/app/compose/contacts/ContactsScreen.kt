/*
 * Draws the contacts screen as a two-page tab pager whose page contents come from the caller. The
 * selected tab in ContactsUiState sets the starting page. A tab switch is sent back through
 * onAction as OnTabSelected rather than kept here.
 */
package app.compose.contacts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.contacts.bridge.ContactsUiState
import app.contacts.ui.Contact
import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabsPager
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListAction
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListContract.ContactsTab

/**
 * A fixed top-level list of three Contact values.
 */
val sampleContacts = listOf(
    Contact("1", "1", "B", "Bob", "B"),
    Contact("2", "2", "BJ", "Boris Johnson", null),
    Contact("3", "3", "OS", "Oleg Smirnov", "O"),
)

@Composable
fun ContactsScreen(
    uiState: ContactsUiState,
    onAction: (ContactsListAction) -> Unit,
    appContactsPage: @Composable () -> Unit,
    phoneContactsPage: @Composable () -> Unit,
    modifier: Modifier,
) {
    // ContactsTab.tabs maps tabs to page indices both ways, turning selectedTab into a page and a
    // selected index back into a tab.
    ContactsTabsPager(
        initialPage = ContactsTab.tabs.indexOf(uiState.selectedTab),
        onTabSelected = { onAction(ContactsListAction.OnTabSelected(ContactsTab.tabs[it])) },
        phoneContactsPage = phoneContactsPage,
        appContactsPage = appContactsPage,
        modifier = modifier,
    )
}
