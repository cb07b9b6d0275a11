/*
 * Rebuilds the by-platform numbers screen's arguments from a Bundle, requiring both a Platform and
 * a SecondPhoneCountry. fromBundle checks platform first and then phoneCountry. It throws on the
 * first key that is missing or holds null, so an instance only ever comes back with both fields
 * set.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import java.io.Serializable

data class SpNumbersByPlatformFragmentArgs(
    val platform: Platform, 
    val phoneCountry: SecondPhoneCountry
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpNumbersByPlatformFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values of
            // the app's own classes can be unmarshalled.
            bundle.classLoader = SpNumbersByPlatformFragmentArgs::class.java.classLoader
            val __platform : Platform?
            if (bundle.containsKey("platform")) {
                // The test looks at the declared class, not the stored value, so for a given
                // Platform definition it either always passes or always throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Platform::class.java) ||
                    Serializable::class.java.isAssignableFrom(Platform::class.java)) {
                    // bundle.get is untyped, so the cast to Platform? throws ClassCastException if
                    // the key holds a value of another type.
                    __platform = bundle.get("platform") as Platform?
                } else {
                    throw UnsupportedOperationException(Platform::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__platform == null) {
                    throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
            }
            // The same checks run here as for platform. Because platform is checked first, a
            // bundle lacking both keys only reports platform.
            val __phoneCountry : SecondPhoneCountry?
            if (bundle.containsKey("phoneCountry")) {
                if (Parcelable::class.java.isAssignableFrom(SecondPhoneCountry::class.java) ||
                    Serializable::class.java.isAssignableFrom(SecondPhoneCountry::class.java)) {
                    __phoneCountry = bundle.get("phoneCountry") as SecondPhoneCountry?
                } else {
                    throw UnsupportedOperationException(SecondPhoneCountry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__phoneCountry == null) {
                    throw IllegalArgumentException("Argument \"phoneCountry\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneCountry\" is missing and does not have an android:defaultValue")
            }
            return SpNumbersByPlatformFragmentArgs(__platform, __phoneCountry)
        }
    }
}
