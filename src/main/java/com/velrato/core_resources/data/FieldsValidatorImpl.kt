/*
 * Implements FieldsValidator with simple checks: email must be non-empty and match Android's
 * EMAIL_ADDRESS pattern, the phone and password checks only need non-empty text, and names need
 * six or more characters.
 */
package com.velrato.core_resources.data

import android.util.Patterns
import com.velrato.core_resources.domain.FieldsValidator

class FieldsValidatorImpl : FieldsValidator {

    override fun isEmailValid(email: String): Boolean {
        return email.isNotEmpty()
            && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun isPhoneValid(value: String): Boolean {
        return value.isNotEmpty()
    }

    override fun isNameValid(value: String): Boolean {
        return value.length >= 6
    }

    override fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }
}
