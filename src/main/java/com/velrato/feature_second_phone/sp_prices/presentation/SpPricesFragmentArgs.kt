/*
 * Holds the two required navigation arguments of the prices screen and rebuilds them from a
 * Bundle. It throws IllegalArgumentException when either argument is missing or null.
 */
package com.velrato.feature_second_phone.sp_prices.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import java.io.Serializable

data class SpPricesFragmentArgs(
    val phoneNumber: SecondPhoneNumber,
    val phoneCountry: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Stored under the keys fromBundle reads, the number as Parcelable when the type allows it.
        if (Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
            result.putParcelable("phoneNumber", this.phoneNumber as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)) {
            result.putSerializable("phoneNumber", this.phoneNumber as Serializable)
        } else {
            throw UnsupportedOperationException(
                SecondPhoneNumber::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("phoneCountry", this.phoneCountry)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpPricesFragmentArgs {
            // This class loader lets the Bundle unmarshal the SecondPhoneNumber value stored in
            // it.
            bundle.classLoader = SpPricesFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("phoneNumber")) {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            // This checks that the fixed argument type can live in a Bundle at all, so it either
            // always throws or never does.
            if (!Parcelable::class.java.isAssignableFrom(SecondPhoneNumber::class.java) &&
                !Serializable::class.java.isAssignableFrom(SecondPhoneNumber::class.java)
            ) {
                throw UnsupportedOperationException(
                    SecondPhoneNumber::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Bundle.get returns an untyped nullable value. An explicit null stored under the key
            // passes containsKey but is rejected here with its own message.
            val phoneNumber = bundle.get("phoneNumber") as SecondPhoneNumber?
                ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("phoneCountry")) {
                throw IllegalArgumentException("Required argument \"phoneCountry\" is missing and does not have an android:defaultValue")
            }
            // getString also returns null for a stored value that is not a String, so that case
            // raises the null-value error too.
            val phoneCountry = bundle.getString("phoneCountry")
                ?: throw IllegalArgumentException("Argument \"phoneCountry\" is marked as non-null but was passed a null value.")
            return SpPricesFragmentArgs(phoneNumber = phoneNumber, phoneCountry = phoneCountry)
        }
    }
}
