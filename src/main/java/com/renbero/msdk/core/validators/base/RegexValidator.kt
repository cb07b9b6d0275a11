package com.renbero.msdk.core.validators.base

import com.renbero.msdk.core.validators.Validator

/** Accepts text that matches [regex] as a whole. */
open class RegexValidator(private val regex: Regex) : Validator {
    override fun isValid(value: String): Boolean = regex.matches(value)
}
