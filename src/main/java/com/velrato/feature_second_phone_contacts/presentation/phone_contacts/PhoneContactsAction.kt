/*
 * User actions on the phone contacts screen: open a contact by key, edit or clear the search, and
 * request contacts access.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import mvi.UiAction

sealed interface PhoneContactsAction : UiAction {
    data class OnContactClick(val contactKey: String) : PhoneContactsAction
    data class OnSearchTextChange(val text: String) : PhoneContactsAction
    data object OnClearSearchClick : PhoneContactsAction
    data object OnAllowAccessClick : PhoneContactsAction
    /**
     * Reports the result of a permission check, whether access was granted or not.
     */
    data class OnPermissionChecked(val isGranted: Boolean) : PhoneContactsAction
}
