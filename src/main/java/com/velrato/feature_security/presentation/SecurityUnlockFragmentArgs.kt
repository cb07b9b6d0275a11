/*
 * Navigation arguments for the unlock fragment, carrying one flag read from a Bundle.
 */
package com.velrato.feature_security.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SecurityUnlockFragmentArgs(
  val shouldClearPin: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecurityUnlockFragmentArgs {
      bundle.classLoader = SecurityUnlockFragmentArgs::class.java.classLoader
      val __shouldClearPin : Boolean
      // A missing key falls back to false, the same as the constructor default, so an empty bundle
      // gives shouldClearPin false.
      if (bundle.containsKey("shouldClearPin")) {
        __shouldClearPin = bundle.getBoolean("shouldClearPin")
      } else {
        __shouldClearPin = false
      }
      return SecurityUnlockFragmentArgs(__shouldClearPin)
    }
  }
}
