package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.base.RegexValidator

/** Accepts a trading account number: digits only. */
class FxcmAccountNumberValidator : RegexValidator(Regex("\\d{1,20}"))
