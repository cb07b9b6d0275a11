/*
 * Declares the one navigation the contacts list needs: opening a chat between the user's second
 * phone number and a chosen contact.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact

interface ContactsListNavigator : NavControllerHolder {

    fun openChatWithContact(userPhone : SecondPhone, contact: SpContact)
}
