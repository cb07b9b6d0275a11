package app.secondphone.domain

import app.model3.SecondPhoneNumberEntry
import com.google.i18n.phonenumbers.PhoneNumberUtil
import timber.log.Timber

// Keeps only entries with a parseable, accepted number; falls back to the whole list when none pass.
internal fun List<SecondPhoneNumberEntry>.filterValidPhones(): List<SecondPhoneNumberEntry> {
    return this
        .filter {
            val phone = it.phoneNumber
            // A leading "+" is added so the number can be parsed with a null region, as an
            // international number.
            val value = if (phone.startsWith("+")) {
                phone
            } else {
                "+$phone"
            }

            try {
                PhoneNumberUtil.getInstance().run { isValidNumber(parse(value, null)) }
            } catch (e: Exception) {
                // Parse errors are logged and count as invalid. They do not propagate out of the
                // filter.
                Timber.e(e, "isPhoneNumberValid: cannot parse %s", phone)
                false
            }
        }
        .ifEmpty { this }
}
