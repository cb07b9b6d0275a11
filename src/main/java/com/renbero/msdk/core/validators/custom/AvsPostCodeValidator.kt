package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.base.RegexValidator

/** Accepts a postal code for the address check: 1 to 10 letters, digits or spaces. */
class AvsPostCodeValidator : RegexValidator(Regex("[A-Za-z0-9 ]{1,10}"))
