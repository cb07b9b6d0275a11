/*
 * Turns a phone number into display text and, when either hide flag is set, keeps only a leading
 * prefix of digits visible. A rough five-digit mask is built first as the fallback. If the shared
 * phoneUtil parses the number and phoneUtil.isValidNumber accepts it, the formatted string is masked digit by
 * digit instead, and its separators are kept.
 */
package app.locale

import android.telephony.PhoneNumberUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber

fun maskPhoneNumber(
    number: String,
    countryCode: String,
    hideDigits: Boolean,
    hideNational: Boolean
): String {
    val shouldMask = hideDigits || hideNational
    // A missing '+' is added, so "393331234567" becomes "+393331234567" and is parsed as an
    // international number.
    val normalized = if (number.startsWith("+")) number else "+$number"

    // We still need 'masked' as the base in case parsing fails
    val masked = if (shouldMask) {
        val digitsOnly = normalized.filter { it.isDigit() }
        // With 12 digits this gives "+39333*******". Input with five or fewer digits shows them
        // all, because coerceAtLeast stops the star count from going negative.
        val visibleDigits = digitsOnly.take(5)
        "+" + visibleDigits + "*".repeat((digitsOnly.length - visibleDigits.length).coerceAtLeast(0))
    } else normalized

    return try {
        val phoneNumber = phoneUtil.parse(normalized, countryCode)

        if (phoneUtil.isValidNumber(phoneNumber)) {
            // 1. Get the standard format (+39 333...)
            val formatted = PhoneNumberUtils.formatNumber(normalized, countryCode)
                ?: phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

            if (!shouldMask) return formatted

            // 2. Extract parts
            val countryCodeDigit = phoneNumber.countryCode.toString()
            val nationalSignificantNumber = phoneUtil.getNationalSignificantNumber(phoneNumber)

            // 3. Length of the national destination code
            val ndcLength = try {
                // Try to get actual rules from lib
                phoneUtil.getLengthOfNationalDestinationCode(phoneNumber)
            } catch (e: Exception) {
                // Fallback to 3 digits
                Timber.w(e, "Failed to get NDC length, fallback to 3 digits")
                3
            }

            // minOf keeps substring in range when ndcLength is longer than nationalSignificantNumber. For example, a
            // two-character country code with ndcLength 3 leaves 5 digits visible, so "+39 333 123 4567"
            // becomes "+39 333 *** ****".
            val nationalNum = nationalSignificantNumber.substring(0, minOf(nationalSignificantNumber.length, ndcLength))

            // 4. Number of leading digits left visible
            val visibleDigitCount = (countryCodeDigit.length + nationalNum.length)

            // 5. Masking logic
            val finalMasked = StringBuilder()
            var count = 0
            for (char in formatted) {
                if (char.isDigit()) {
                    count++
                    finalMasked.append(if (count <= visibleDigitCount) char else '*')
                } else {
                    finalMasked.append(char)
                }
            }
            finalMasked.toString()
        } else {
            masked
        }
    } catch (e: Exception) {
        // When not masking, a failure here returns the normalized number without formatting.
        Timber.e(e, "Failed to parse or format phone number")
        masked
    }
}

/**
 * One instance, reused by every call to maskPhoneNumber.
 */
val phoneUtil = PhoneNumberUtil.getInstance()
