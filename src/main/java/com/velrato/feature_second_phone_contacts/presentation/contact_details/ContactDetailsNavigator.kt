/*
 * Lists what the contact details screen asks its host to do: open a contact, dial, send a message,
 * go back, show a notice or open a chat. It also carries the NavControllerHolder contract.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone_contacts.domain.SpContact

interface ContactDetailsNavigator : NavControllerHolder {

    fun openContact(contact: SpContact)

    fun openDialer(phoneNumber: String)

    fun sendMessage(address: String, text: String)

    fun goBack()

    fun showNotice(title: String, message: String)

    fun openChat(contact: SpContact, phone: String)
}
