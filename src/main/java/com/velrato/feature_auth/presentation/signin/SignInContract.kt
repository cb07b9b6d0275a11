/*
 * Types of the sign-in screen: the input fields, and the validation state each field shows.
 */
package com.velrato.feature_auth.presentation.signin

object SignInContract {
    enum class Field {
        Email,
        Password
    }

    enum class FieldState {
        None,
        Error,
        Success
    }
}
