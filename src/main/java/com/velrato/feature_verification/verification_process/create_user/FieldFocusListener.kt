/*
 * Focus listener of a user-details field row (UserInfoAdapter.DetailedFieldVH): when the field's
 * edit text loses focus, the row's listener hears onFieldFocusLost with the field's code. Gaining
 * focus reports nothing.
 */
package com.velrato.feature_verification.verification_process.create_user

import android.view.View
import app.verification.model.FieldDescriptor

class FieldFocusListener(
    private val holder: UserInfoAdapter.DetailedFieldVH,
    @Suppress("UNUSED_PARAMETER") item: VerificationCreateUserViewModel.UserRequirementUi.Field,
    private val field: FieldDescriptor
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            holder.inputListener.onFieldFocusLost(field.code)
        }
    }
}
