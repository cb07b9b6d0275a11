package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/** Accepts a number greater than zero. */
class AboveZeroValidator : Validator {
    override fun isValid(value: String): Boolean = value.replace(",", ".").toBigDecimalOrNull()?.let { it.signum() > 0 } ?: false
}
