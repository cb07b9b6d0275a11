/*
 * Types of the contact details screen: what the user wants to do with the number they pick from
 * a contact that has several -- call it, text it, block it or unblock it.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

object ContactDetailsContract {
    enum class NumberAction {
        Call,
        Text,
        Block,
        Unblock
    }
}
