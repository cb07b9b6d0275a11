/*
 * Rebuilds the phone paywall screen's two required navigation arguments from a Bundle, and throws
 * rather than returning a partial object. fromBundle reads phone first and then preselectData. For
 * each one it checks that the declared type can be stored in a Bundle, casts the stored value, and
 * rejects both a missing key and a null value. The results go into the data class, which
 * implements NavArgs so navigation code can hand it to the fragment.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import java.io.Serializable

data class PhonePaywallFragmentArgs(
    val phone: SecondPhoneNumber,
    val preselectData: NumberDuration
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhonePaywallFragmentArgs {
            // Setting this class loader before any get lets the Bundle unparcel SecondPhoneNumber
            // and NumberDuration with this module's loader.
            bundle.classLoader = PhonePaywallFragmentArgs::class.java.classLoader
            val __phone : SecondPhoneNumber?
            if (bundle.containsKey("phone")) {
                // The check looks at the declared class, not the stored value, so every call gets
                // the same outcome. A type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
                    __phone = bundle.get("phone") as SecondPhoneNumber?
                } else {
                    throw UnsupportedOperationException(SecondPhoneNumber::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null means the caller put null on purpose. It is rejected
                // with a message different from the missing-key one below.
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            // Runs the same checks for preselectData only after phone has passed. A bundle missing
            // both keys therefore reports only phone.
            val __preselectData : NumberDuration?
            if (bundle.containsKey("preselectData")) {
                if (Parcelable::class.java.isAssignableFrom(NumberDuration::class.java) ||
                        Serializable::class.java.isAssignableFrom(NumberDuration::class.java)) {
                    __preselectData = bundle.get("preselectData") as NumberDuration?
                } else {
                    throw UnsupportedOperationException(NumberDuration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__preselectData == null) {
                    throw IllegalArgumentException("Argument \"preselectData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preselectData\" is missing and does not have an android:defaultValue")
            }
            return PhonePaywallFragmentArgs(__phone, __preselectData)
        }
    }
}
