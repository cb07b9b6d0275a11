package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.base.RegexValidator

/** Accepts a postal code of 2 to 10 letters, digits, spaces or dashes. */
class PostalCodeValidator : RegexValidator(Regex("[A-Za-z0-9 -]{2,10}"))
