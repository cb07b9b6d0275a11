/*
 * Declares no navigation actions out of the edit-contact screen, and the class cannot be
 * instantiated.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact

class EditContactFragmentDirections private constructor() {
    companion object {
    }
}
