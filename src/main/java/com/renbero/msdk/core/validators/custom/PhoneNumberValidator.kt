package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/** Accepts a phone number of 5 to 15 digits, with an optional leading plus and spaces, dashes or brackets between them. */
class PhoneNumberValidator : Validator {
    override fun isValid(value: String): Boolean {
        if (!Regex("\\+?[\\d\\s()-]+").matches(value)) return false
        return value.count { it.isDigit() } in 5..15
    }
}
