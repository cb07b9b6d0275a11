package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/** Accepts a card number of 12 to 19 digits, spaces aside, whose Luhn checksum is right. */
class PanValidator : Validator {
    override fun isValid(value: String): Boolean {
        val digits = value.replace(" ", "")
        if (digits.length !in 12..19 || !digits.all { it.isDigit() }) return false
        val sum = digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }
}
