/*
 * Shows a contacts list row in a lazy list item scope by passing the contact's title to TitleText.
 */
package app.contacts.ui2

import androidx.compose.runtime.Composable
import com.velrato.feature_second_phone_contacts.presentation.common.ui.TitleText
import app.contacts.ui.Contact
import app.compose.lazy.LazyItemScope

class ContactsTabItemContent(private val uiState: Contact) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TitleText(uiState.title)
    }
}
