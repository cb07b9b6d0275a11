/*
 * Phone-number text helpers built on one shared libphonenumber instance. They clean up prefixes
 * and digits, format numbers in international and E.164 form, and look up a region from a number's
 * leading digits. The formatting methods log parse failures and return fallback strings instead of
 * throwing.
 */
package format

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber
import logging.Logger2

object PhoneNumbers {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private val spacesRegex = Regex(" +")

    fun normalizeInternationalPrefix(inputNumber: String): String {
        var result = inputNumber
        // Only a leading "00" is rewritten, so "0044 20" becomes "+44 20".
        if (result.startsWith("00", ignoreCase = true)) {
            result = result.replaceFirst(Regex.fromLiteral("00"), "+")
        }

        return result
    }

    fun stripNonDigits(phone: String): String {
        // Also removes a plus sign, so "+44 (20)" becomes "4420".
        return phone.replace("\\D+".toRegex(), "")
    }

    fun formatInternational(phone: String): String {
        val numberToProcess: String
        // Parsing with an empty region only works for numbers in international form, so a plus is
        // added when one is missing.
        if (phone.length > 1 && phone[0] == '+') {
            numberToProcess = phone
        } else {
            numberToProcess = "+$phone"
        }
        val internationalNumber: String?
        try {
            var number: Phonenumber.PhoneNumber = phoneUtil.parse(numberToProcess, "")
            internationalNumber = phoneUtil.format(number, PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            Logger2.logMessage("NumberParseException was thrown: $e")
            // A failure returns the literal text "null", not a null reference.
            return "null"
        }

        if (internationalNumber == null) {
            return "null"
        }

        return internationalNumber

    }

    fun getRegionCode(phone: String): String {
        val phoneWithoutPlus = phone.replace("+", "", false)
        // Calling codes are one to three digits long, so three characters are enough to start the
        // lookup.
        val firstThreeChars = phoneWithoutPlus.take(3)

        try {
            // Only digits may be looked up
            firstThreeChars.toInt()
            return regionForCallingCode(firstThreeChars)

        } catch (e: NumberFormatException) {
            return ""
        }
    }

    // Drops the last digit until the calling code matches a known region
    fun regionForCallingCode(callingCode: String): String {
        val countryCode: Int = callingCode.toInt()
        val regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode)
        if (callingCode.isEmpty()) return ""
        // An unassigned code gives "ZZ", which makes the lookup retry with one digit fewer, so
        // "449" falls back to "44" and returns "GB".
        if (!regionCode.equals("ZZ", ignoreCase = true)) {
            return regionCode
        }
        return regionForCallingCode(callingCode.take(callingCode.length - 1))
    }

    fun normalizeE164(input: String): String {
        val trimmed = input.trim()
        // Only input in international form is parsed. Anything else, or an invalid number, comes
        // back unchanged and untrimmed.
        if (!trimmed.startsWith("+")) return input
        return try {
            val parsed = phoneUtil.parse(trimmed, null)
            if (phoneUtil.isValidNumber(parsed)) phoneUtil.format(parsed, PhoneNumberFormat.E164)
            else input
        } catch (e: Exception) {
            Logger2.logException(e)
            input
        }
    }

}
