/*
 * Masks, normalizes and converts phone number strings with the shared PhoneNumberUtil instance and
 * Android's PhoneNumberUtils. formatMaskedNumber builds a simple fallback mask first, then formats
 * the number and hides every digit after the leading group, returning the fallback when the o
 * check fails or anything throws. getRegionCode takes up to three leading digits and
 * getRegionForCode drops digits until the result no longer contains "ZZ". toE164 and
 * normalizeInternationalPrefix return the input unchanged unless it carries the prefix each
 * expects.
 */
package com.velrato.core_resources

import android.telephony.PhoneNumberUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber

/**
 * Helper for handling phone number operations: formatting, validation, parsing, and masking.
 */
object PhoneHelper {
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    fun formatMaskedNumber(number: String, countryCode: String, formatted: Boolean, skipAlternativeFormat: Boolean): String {
        // When both flags are false the fallback is the raw number and the formatted number is
        // returned without masking.
        val alternativeLocalFormat = formatted || skipAlternativeFormat

        val alternativeFormat = if (alternativeLocalFormat) {
            "+" + number.filter { it.isDigit() }.let {
                val front = it.take(5)
                val stars = "*".repeat((it.length - front.length).coerceAtLeast(0))
                front + stars
            }
        } else {
            number
        }

        return try {
            val phoneNumber = phoneUtil.parse(number, countryCode)
            if (!phoneUtil.isValidNumber(phoneNumber)) return alternativeFormat

            // The Android formatter is tried first, and its null result falls back to the
            // INTERNATIONAL format.
            val formattedNumber = PhoneNumberUtils.formatNumber(number, countryCode)
                ?: phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

            if (!alternativeLocalFormat) return formattedNumber

            val nationalSignificant = phoneUtil.getNationalSignificantNumber(phoneNumber)

            val nationalLength = try {
                    phoneUtil.getLengthOfNationalDestinationCode(phoneNumber)
            } catch (e: Exception) {
                Timber.w(e, "Failed to get NDC length, fallback to 3 digits")
                3
            }

            val nationalNumberPart = nationalSignificant.take(nationalLength)
            // Digits before the national number (the country code, or a national prefix when the
            // number is shown in national form) and the destination code stay visible, the rest is masked
            val leadingDigits = (formattedNumber.count { it.isDigit() } - nationalSignificant.length).coerceAtLeast(0)
            val maskAfter = leadingDigits + nationalNumberPart.length

            var digitCount = 0
            buildString {
                // Non-digit characters are copied through unchanged, so spacing and punctuation of
                // the formatted number survive masking.
                for (char in formattedNumber) {
                    if (char.isDigit()) {
                        digitCount += 1
                        if (digitCount > maskAfter) append('*') else append(char)
                    } else {
                        append(char)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse or format phone number")
            alternativeFormat
        }
    }

    fun stripNonDigits(phone: String): String {
        return phone.replace(Regex("\\D+"), "")
    }

    fun getRegionCode(phone: String): String {
        // Any non-digit among the first three characters, or empty input, makes parseInt throw,
        // and the result is an empty string.
        val code = phone.replace("+", "").take(3)
        return try {
            Integer.parseInt(code)
            getRegionForCode(code)
        } catch (e: NumberFormatException) {
            ""
        }
    }

    fun normalizeInternationalPrefix(inputNumber: String): String {
        // Only a leading "00" is replaced, so "0044..." becomes "+44...".
        return if (inputNumber.startsWith("00", ignoreCase = true)) {
            inputNumber.replaceFirst(Regex("^00"), "+")
        } else {
            inputNumber
        }
    }

    fun toE164(input: String): String {
        val numberStr = input.trim()
        // Only the trimmed text is checked for "+"; every fallback returns the original untrimmed
        // input.
        if (!numberStr.startsWith("+")) return input

        return try {
            val parsed = phoneUtil.parse(numberStr, null)
            if (phoneUtil.isValidNumber(parsed)) {
                phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
            } else {
                input
            }
        } catch (e: Exception) {
            Timber.d(e)
            input
        }
    }

    private fun getRegionForCode(code: String): String {
        // A result containing "ZZ" retries with the last digit dropped, "791" then "79" then "7";
        // once the code is empty, toInt throws NumberFormatException before the empty check, which
        // getRegionCode turns into "".
        val region = phoneUtil.getRegionCodeForCountryCode(code.toInt())
        return when {
            code.isEmpty() -> ""
            region.contains("ZZ", ignoreCase = true) -> getRegionForCode(code.take(code.length - 1))
            else -> region
        }
    }
}
