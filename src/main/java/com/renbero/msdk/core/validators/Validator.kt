package com.renbero.msdk.core.validators

/** Checks the text of one input field. */
interface Validator {
    fun isValid(value: String): Boolean
}
