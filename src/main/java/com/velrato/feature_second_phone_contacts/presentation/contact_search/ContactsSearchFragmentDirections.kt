/*
 * Declares no actions from the contacts search screen and cannot be instantiated.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search

class ContactsSearchFragmentDirections private constructor() {
    companion object
}
