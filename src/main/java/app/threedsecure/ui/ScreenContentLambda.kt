/*
 * Adds one lazy-list item that renders a contact and passes that same contact to the click
 * callback.
 */
package app.threedsecure.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactItem
import app.contacts.ui.Contact

internal fun LazyListScope.contactItem(contact: Contact, onContactClick: (Contact) -> Unit) {
    item {
        ContactItem(contact, { onContactClick(contact) })
    }
}
