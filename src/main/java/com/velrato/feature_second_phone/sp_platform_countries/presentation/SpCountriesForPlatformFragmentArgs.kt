/*
 * Rebuilds this screen's navigation arguments from a Bundle. fromBundle accepts only a present,
 * non-null "platform" entry of a Parcelable or Serializable Platform type, and throws otherwise.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep.numbers.platforms.domain.Platform
import java.io.Serializable

data class SpCountriesForPlatformFragmentArgs(
  val platform: Platform
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Stored under the key fromBundle reads, as Parcelable when the type allows it.
    if (Parcelable::class.java.isAssignableFrom(Platform::class.java)) {
      result.putParcelable("platform", this.platform as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Platform::class.java)) {
      result.putSerializable("platform", this.platform as Serializable)
    } else {
      throw UnsupportedOperationException(Platform::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpCountriesForPlatformFragmentArgs {
      // Uses this class's loader so a parcelled Platform can be rebuilt from the bundle.
      bundle.classLoader = SpCountriesForPlatformFragmentArgs::class.java.classLoader
      val __platform : Platform?
      if (bundle.containsKey("platform")) {
        // If Platform is neither Parcelable nor Serializable, the read is refused with
        // UnsupportedOperationException instead of an unchecked cast.
        if (Parcelable::class.java.isAssignableFrom(Platform::class.java) ||
            Serializable::class.java.isAssignableFrom(Platform::class.java)) {
          __platform = bundle.get("platform") as Platform?
        } else {
          throw UnsupportedOperationException(Platform::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__platform == null) {
          throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
      }
      return SpCountriesForPlatformFragmentArgs(__platform)
    }
  }
}
