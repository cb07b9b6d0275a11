/*
 * Holds the one required navigation argument, a VerificationNumber stored under the key "number",
 * and rebuilds it from a Bundle. fromBundle throws IllegalArgumentException when the key is absent
 * or its value is null. It throws UnsupportedOperationException when VerificationNumber is neither
 * Parcelable nor Serializable.
 */
package com.velrato.feature_verification.verification_start

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import java.io.Serializable

data class StartVerificationFragmentArgs(val number: VerificationNumber) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StartVerificationFragmentArgs {
            // Set before reading so the bundle can load the VerificationNumber class while
            // unmarshalling.
            bundle.classLoader = StartVerificationFragmentArgs::class.java.classLoader
            val __number : VerificationNumber?
            if (bundle.containsKey("number")) {
                if (Parcelable::class.java.isAssignableFrom(VerificationNumber::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerificationNumber::class.java)) {
                    __number = bundle.get("number") as VerificationNumber?
                } else {
                    throw UnsupportedOperationException(VerificationNumber::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__number == null) {
                    throw IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue")
            }
            return StartVerificationFragmentArgs(__number)
        }
    }
}
