package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator
import java.util.Calendar

/** Accepts a birth date (dd-MM-yyyy) of a person who is at least 18 years old. */
class MinAgeValidator(private val minAge: Int = 18) : Validator {
    override fun isValid(value: String): Boolean {
        val birth = DateValidator.parse(value) ?: return false
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -minAge) }
        return !birth.after(limit.time)
    }
}
