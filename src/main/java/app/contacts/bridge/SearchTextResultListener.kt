/*
 * Takes a fragment result carrying search text and passes the same text to both the app contacts
 * and phone contacts view models, so both lists filter on one query.
 */
package app.contacts.bridge

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsAction
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction

class SearchTextResultListener(
    val fragment: ContactsListFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A missing key or null value becomes an empty string, and both view models receive that
        // empty text as the query.
        val searchValue = bundle.getString("second_phone_search_text_value") ?: ""

        fragment.appContactsViewModel.onAction(ContactsAction.OnSearchTextChange(searchValue))
        fragment.phoneContactsViewModel.handleAction(PhoneContactsAction.OnSearchTextChange(searchValue))
    }
}
