package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.base.RegexValidator

/** Accepts a year of two or four digits. */
class YearValidator : RegexValidator(Regex("\\d{2}|\\d{4}"))
