/*
 * Types of the sign-up screen: its input fields, the validation state each field shows, and what
 * has happened to the entered email.
 */
package com.velrato.feature_auth.presentation.signup

object SignUpContract {
    enum class Field {
        Name,
        Email,
        Password
    }

    enum class FieldState {
        None,
        Error,
        Success
    }

    enum class EmailEnteredState {
        ValidationCodeSent
    }
}
