/*
 * Converts a required, non-null Profile argument between a Bundle and a typed object under the key
 * "profile" (toBundle writes it, fromBundle reads it). Profile must be Parcelable or Serializable.
 * A missing key or a null value throws IllegalArgumentException.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_profile.domain.Profile
import java.io.Serializable

data class ZalviMexFragmentArgs(
    val profile: Profile
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(Profile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalviMexFragmentArgs {
            bundle.setClassLoader(ZalviMexFragmentArgs::class.java.classLoader)
            val __profile : Profile?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                        Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    // bundle.get returns an untyped value, so this cast throws ClassCastException
                    // when some other type was stored under "profile".
                    __profile = bundle.get("profile") as Profile?
                } else {
                    throw UnsupportedOperationException(Profile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return ZalviMexFragmentArgs(__profile)
        }
    }
}
