/*
 * Reads the screen's required platform array from a navigation Bundle. A missing or null value
 * throws IllegalArgumentException.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.velrato.rep.numbers.platforms.domain.Platform

data class SupportedPlatformsFragmentArgs(
  val platforms: Array<Platform>
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): SupportedPlatformsFragmentArgs {
      // The class loader is set first so the Platform parcelables can be unmarshalled.
      bundle.classLoader = SupportedPlatformsFragmentArgs::class.java.classLoader
      val __platforms : Array<Platform>?
      if (bundle.containsKey("platforms")) {
        // Each element is cast to Platform, so an element of another type throws
        // ClassCastException.
        __platforms = bundle.getParcelableArray("platforms")?.map { it as Platform }?.toTypedArray()
        if (__platforms == null) {
          throw IllegalArgumentException("Argument \"platforms\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"platforms\" is missing and does not have an android:defaultValue")
      }
      return SupportedPlatformsFragmentArgs(__platforms)
    }
  }
}
