/*
 * Reads the settings screen's two navigation arguments from a Bundle into a typed value, throwing
 * when either is missing. phone must be present and non-null, and withBack must be present.
 */
package com.velrato.feature_second_phone.settings.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone.domain.SecondPhone
import java.io.Serializable

data class SPSettingsFragmentArgs(
  val phone: SecondPhone,
  val withBack: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SPSettingsFragmentArgs {
      // The class loader is set before any read, so the bundle can unparcel SecondPhone with this
      // class's loader.
      bundle.classLoader = SPSettingsFragmentArgs::class.java.classLoader
      val __phone : SecondPhone?
      if (bundle.containsKey("phone")) {
        // Only a Parcelable or Serializable SecondPhone can be read here; any other type throws
        // UnsupportedOperationException before the cast.
        if (Parcelable::class.java.isAssignableFrom(SecondPhone::class.java) ||
            Serializable::class.java.isAssignableFrom(SecondPhone::class.java)) {
          // A key that is present but holds null is rejected, because phone is non-null.
          __phone = bundle.get("phone") as SecondPhone?
          if (__phone == null) {
            throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SecondPhone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __withBack : Boolean
      // withBack has no default, so a missing key throws instead of reading false.
      if (bundle.containsKey("withBack")) {
        __withBack = bundle.getBoolean("withBack")
      } else {
        throw IllegalArgumentException("Required argument \"withBack\" is missing and does not have an android:defaultValue")
      }
      return SPSettingsFragmentArgs(__phone, __withBack)
    }
  }
}
