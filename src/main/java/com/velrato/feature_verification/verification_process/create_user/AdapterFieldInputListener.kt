/*
 * Turns adapter field callbacks into view model actions, each built from the view model's current
 * state at the moment of the callback.
 */
package com.velrato.feature_verification.verification_process.create_user

/**
 * Forwards input events of the user info list to the fragment's view model.
 */
internal class AdapterFieldInputListener(
    private val fragment: VerificationCreateUserFragment
) : UserInfoAdapter.FieldInputListener {

    /**
     * Rebuilds the list, replacing only the Field with a matching code by a copy holding the
     * inputs map's value for that code, or an empty string if nothing was typed.
     */
    override fun onFieldFocusLost(code: String) {
        fragment.viewModel.dispatch(
            VerificationCreateUserViewModel.Action.UpdateRequirements(fragment.viewModel.currentState.requirements
                .map {
                    if (it is VerificationCreateUserViewModel.UserRequirementUi.Field &&
                        it.detailedField.code == code
                    ) {
                        VerificationCreateUserViewModel.UserRequirementUi.Field(
                            it.detailedField,
                            fragment.viewModel.currentState.inputsMap[code].orEmpty()
                        )
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * Copies the map so the current state is not mutated. Typing into one code replaces just that
     * entry and keeps the others.
     */
    override fun onFieldChanged(code: String, input: String) {
        fragment.viewModel.dispatch(
            VerificationCreateUserViewModel.Action.UpdateInputMap(
                fragment.viewModel.currentState.inputsMap
                    .toMutableMap()
                    .apply {
                        put(code, input)
                    }
            )
        )
    }
}
