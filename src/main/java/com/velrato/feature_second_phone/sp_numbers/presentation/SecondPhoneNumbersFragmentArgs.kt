/*
 * Converts the numbers screen's arguments, an optional SecondPhoneCountry and a country ISO code,
 * to and from a Bundle. toBundle stores the country as Parcelable or Serializable, depending on
 * which interface SecondPhoneCountry implements. fromBundle reads both values back under the same
 * key names, so the keys in the two methods must stay in step. The country may be null but its key
 * must still be present, while the ISO code must be both present and non-null.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import java.io.Serializable

data class SecondPhoneNumbersFragmentArgs(
    val phoneCountry: SecondPhoneCountry?, 
    val countryISOCode: String
) : NavArgs {
    /**
     * The suppression covers the cast in whichever branch SecondPhoneCountry cannot take. Only the
     * branch that matches its interface ever runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SecondPhoneCountry::class.java)) {
            // A null phoneCountry still writes the key, with a null value, and fromBundle accepts
            // that.
            result.putParcelable("phoneCountry", this.phoneCountry as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SecondPhoneCountry::class.java)) {
            result.putSerializable("phoneCountry", this.phoneCountry as Serializable?)
        } else {
            throw UnsupportedOperationException(SecondPhoneCountry::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("countryISOCode", this.countryISOCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondPhoneNumbersFragmentArgs {
            // The class loader is set first so the stored country object can be unmarshalled with
            // the app's classes.
            bundle.classLoader = SecondPhoneNumbersFragmentArgs::class.java.classLoader
            val __phoneCountry : SecondPhoneCountry?
            if (bundle.containsKey("phoneCountry")) {
                if (Parcelable::class.java.isAssignableFrom(SecondPhoneCountry::class.java) ||
                    Serializable::class.java.isAssignableFrom(SecondPhoneCountry::class.java)) {
                    __phoneCountry = bundle.get("phoneCountry") as SecondPhoneCountry?
                } else {
                    throw UnsupportedOperationException(SecondPhoneCountry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneCountry\" is missing and does not have an android:defaultValue")
            }
            val __countryISOCode : String?
            if (bundle.containsKey("countryISOCode")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so either case ends in the non-null check below.
                __countryISOCode = bundle.getString("countryISOCode")
                if (__countryISOCode == null) {
                    throw IllegalArgumentException("Argument \"countryISOCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countryISOCode\" is missing and does not have an android:defaultValue")
            }
            return SecondPhoneNumbersFragmentArgs(__phoneCountry, __countryISOCode)
        }
    }
}
