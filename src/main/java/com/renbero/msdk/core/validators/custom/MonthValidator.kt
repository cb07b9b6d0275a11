package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/** Accepts a month number from 1 to 12. */
class MonthValidator : Validator {
    override fun isValid(value: String): Boolean = value.toIntOrNull()?.let { it in 1..12 } ?: false
}
