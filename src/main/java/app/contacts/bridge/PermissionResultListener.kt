package app.contacts.bridge

import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListFragment
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction
import h.a_2

class PermissionResultListener(
    val fragment: ContactsListFragment
) : a_2<Boolean> {
    /**
     * Passes the permission result on to the phone contacts view model unchanged.
     */
    override fun b(isGranted: Boolean) {
        fragment.phoneContactsViewModel.value.handleAction(PhoneContactsAction.OnPermissionChecked(isGranted))
    }
}
