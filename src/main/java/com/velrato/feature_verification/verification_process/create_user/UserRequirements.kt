/*
 * What the user-details list reads from VerificationCreateUserViewModel's state: its rows (the
 * requirement's title and description as the header, then each field with the value typed into it)
 * and the typed values by field code.
 */
package com.velrato.feature_verification.verification_process.create_user

import com.velrato.feature_verification.verification_process.create_user.VerificationCreateUserViewModel.UserRequirementUi
import verification.UiState as VerificationUiState

/** Empty until the view model has loaded the requirement. */
internal val VerificationUiState.requirements: List<UserRequirementUi>
    get() = if (title == null && fields.isEmpty()) {
        emptyList()
    } else {
        listOf(UserRequirementUi.Header(title, description)) + fields.map { UserRequirementUi.Field(it, it.value) }
    }

/** The same code-to-value map that the view model sends on continue. */
internal val VerificationUiState.inputsMap: Map<String, String>
    get() = fields.associate { it.code to it.value }
