/*
 * Carries the arguments of the number info screen, a required SecondPhoneNumber and a nullable
 * Platform, to and from a Bundle. toBundle and fromBundle use the same keys, "phoneNumber" and
 * "platform". Each checks at runtime whether a type is Parcelable or Serializable to decide how it
 * is stored. A type that is neither makes both directions throw UnsupportedOperationException.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform
import java.io.Serializable

data class SPNumberInfoFragmentArgs(
    val phoneNumber: SecondPhoneNumber,
    val platform: Platform?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
            result.putParcelable("phoneNumber", this.phoneNumber as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
            result.putSerializable("phoneNumber", this.phoneNumber as Serializable)
        } else {
            throw UnsupportedOperationException(SecondPhoneNumber::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Platform::class.java)) {
            // A null platform is still written under its key, so fromBundle finds the key and
            // restores null instead of failing.
            result.putParcelable("platform", this.platform as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Platform::class.java)) {
            result.putSerializable("platform", this.platform as Serializable?)
        } else {
            throw UnsupportedOperationException(Platform::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SPNumberInfoFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes
            // when the values are read.
            bundle.classLoader = SPNumberInfoFragmentArgs::class.java.classLoader
            val __phoneNumber : SecondPhoneNumber?
            if (bundle.containsKey("phoneNumber")) {
                if (Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java) ||
                        Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
                    __phoneNumber = bundle.get("phoneNumber") as SecondPhoneNumber?
                } else {
                    throw UnsupportedOperationException(SecondPhoneNumber::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // phoneNumber must be present and non-null; a missing key or a null value each
                // raise IllegalArgumentException.
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            // platform may be null, but its key must exist. A bundle without "platform" throws,
            // while a bundle holding null for it yields a null platform.
            val __platform : Platform?
            if (bundle.containsKey("platform")) {
                if (Parcelable::class.java.isAssignableFrom(Platform::class.java) ||
                        Serializable::class.java.isAssignableFrom(Platform::class.java)) {
                    __platform = bundle.get("platform") as Platform?
                } else {
                    throw UnsupportedOperationException(Platform::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
            }
            return SPNumberInfoFragmentArgs(__phoneNumber, __platform)
        }
    }
}
