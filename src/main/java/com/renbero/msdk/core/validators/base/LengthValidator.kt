package com.renbero.msdk.core.validators.base

import com.renbero.msdk.core.validators.Validator

/** Accepts text of at most [maxLength] characters. */
class LengthValidator(private val maxLength: Int) : Validator {
    override fun isValid(value: String): Boolean = value.length <= maxLength
}
