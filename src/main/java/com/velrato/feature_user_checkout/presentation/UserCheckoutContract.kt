/*
 * Types of the checkout form: its input fields, and the validation state each field shows.
 */
package com.velrato.feature_user_checkout.presentation

object UserCheckoutContract {
    enum class Field {
        FirstName,
        LastName,
        Email,
        Address,
        City,
        ZipCode
    }

    enum class FieldState {
        None,
        Error,
        Success
    }
}
