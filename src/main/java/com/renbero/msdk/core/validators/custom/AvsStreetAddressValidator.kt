package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/** Accepts a street address for the address check: at most 50 characters that are not control characters. */
class AvsStreetAddressValidator : Validator {
    override fun isValid(value: String): Boolean = value.length <= 50 && value.none { it.isISOControl() }
}
