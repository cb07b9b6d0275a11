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
     * Puts the value the state holds for that code back on the field, an empty string if nothing
     * was typed; the list then shows it in the field, which no longer has focus.
     */
    override fun onFieldFocusLost(code: String) {
        fragment.viewModel.onAction(
            Action.OnFieldChange(code, fragment.viewModel.currentState.inputsMap[code].orEmpty())
        )
    }

    /**
     * Typing into one code replaces just that field's value and keeps the others.
     */
    override fun onFieldChanged(code: String, input: String) {
        fragment.viewModel.onAction(Action.OnFieldChange(code, input))
    }
}
