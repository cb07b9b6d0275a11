/*
 * Maps a validator name from a string to a new Validator instance, built fresh on every call.
 * Names must match exactly, including case, so "string30" or "EMAIL" fall through to the else
 * branch and yield null.
 */
package com.renbero.msdk.core.mappers.validator

import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.validators.Validator
import com.renbero.msdk.core.validators.base.LengthValidator
import com.renbero.msdk.core.validators.custom.AboveZeroValidator
import com.renbero.msdk.core.validators.custom.AvsPostCodeValidator
import com.renbero.msdk.core.validators.custom.AvsStreetAddressValidator
import com.renbero.msdk.core.validators.custom.DateValidator
import com.renbero.msdk.core.validators.custom.EmailValidator
import com.renbero.msdk.core.validators.custom.FxcmAccountNumberValidator
import com.renbero.msdk.core.validators.custom.MinAgeValidator
import com.renbero.msdk.core.validators.custom.MonthValidator
import com.renbero.msdk.core.validators.custom.PanValidator
import com.renbero.msdk.core.validators.custom.PhoneNumberValidator
import com.renbero.msdk.core.validators.custom.PostalCodeValidator
import com.renbero.msdk.core.validators.custom.YearValidator

/**
 * Has no state, so one instance can serve any number of lookups.
 */
internal class ValidatorMapper : Mapper<String, Validator?> {

    @Suppress("ComplexMethod")
    override fun transform(from: String): Validator? {
        // The "StringN" names map to LengthValidator with N taken from the name, e.g. "String255"
        // gives LengthValidator(255). "Date" and "Birthday" both map to DateValidator, so they get
        // the same check. A new name needs its own branch here, or it silently gets null.
        return when (from) {
            "pan" -> PanValidator()
            "FxcmAccountNumber" -> FxcmAccountNumberValidator()
            "MobilePhone" -> PhoneNumberValidator()
            "Email" -> EmailValidator()
            "String30" -> LengthValidator(30)
            "String255" -> LengthValidator(255)
            "String512" -> LengthValidator(512)
            "String100" -> LengthValidator(100)
            "String15" -> LengthValidator(15)
            "Month" -> MonthValidator()
            "Year" -> YearValidator()
            "PostalCode" -> PostalCodeValidator()
            "Date" -> DateValidator()
            "Birthday" -> DateValidator()
            "AboveZero" -> AboveZeroValidator()
            "StreetAddress" -> AvsStreetAddressValidator()
            "AvsPostCode" -> AvsPostCodeValidator()
            "MinAge" -> MinAgeValidator()
            // unknown validator name: returning null, i.e. lack of validation
            else -> null
        }
    }
}
