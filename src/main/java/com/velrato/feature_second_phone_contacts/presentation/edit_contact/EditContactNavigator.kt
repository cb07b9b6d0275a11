/*
 * Navigation contract for the edit-contact screen that adds a back step.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface EditContactNavigator : NavControllerHolder {

    fun navigateBack()

}
