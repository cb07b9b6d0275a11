package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.base.RegexValidator

/** Accepts an e-mail address of the form name@domain.zone. */
class EmailValidator : RegexValidator(Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"))
