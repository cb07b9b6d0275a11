/*
 * Rebuilds the screen's navigation arguments from a Bundle: a required, non-null phone and an
 * optional openSettings flag that defaults to false.
 */
package com.velrato.feature_second_phone.sp_home_screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_second_phone.domain.SecondPhone
import java.io.Serializable

data class SpHomeScreenFragmentArgs(
  val phone: SecondPhone,
  val openSettings: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpHomeScreenFragmentArgs {
      // Sets the class loader first so the stored phone object can be read back from the bundle.
      bundle.classLoader = SpHomeScreenFragmentArgs::class.java.classLoader
      val __phone : SecondPhone?
      if (bundle.containsKey("phone")) {
        // The phone can only be read if its type is Parcelable or Serializable; otherwise reading
        // fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SecondPhone::class.java) ||
            Serializable::class.java.isAssignableFrom(SecondPhone::class.java)) {
          __phone = bundle.get("phone") as SecondPhone?
        } else {
          throw UnsupportedOperationException(SecondPhone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __openSettings : Boolean
      if (bundle.containsKey("openSettings")) {
        __openSettings = bundle.getBoolean("openSettings")
      } else {
        // A missing key gives false, so callers that omit the flag open the screen without
        // settings.
        __openSettings = false
      }
      return SpHomeScreenFragmentArgs(__phone, __openSettings)
    }
  }
}
