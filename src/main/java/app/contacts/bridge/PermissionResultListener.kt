/*
 * Forwards a permission request's granted flag to the fragment's phone contacts view model as an
 * OnPermissionChecked action, so that view model decides what to load next.
 */
package app.contacts.bridge

import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction
import androidx.activity.result.ActivityResultCallback

class PermissionResultListener(
    val fragment: ContactsListFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        fragment.phoneContactsViewModel.handleAction(PhoneContactsAction.OnPermissionChecked(isGranted))
    }
}
