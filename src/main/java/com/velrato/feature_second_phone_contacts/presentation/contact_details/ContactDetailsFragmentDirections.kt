/*
 * Declares no actions from the contact details screen and cannot be instantiated.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

class ContactDetailsFragmentDirections private constructor() {
    companion object
}
