/*
 * Carries the one navigation argument of the mobile data main screen, the boolean
 * startWithPlanTypeSelectFragment. toBundle writes it under that key and fromBundle reads it back,
 * so the key strings in both methods must stay identical.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class MobileDataMainFragmentArgs(
  val startWithPlanTypeSelectFragment: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("startWithPlanTypeSelectFragment", this.startWithPlanTypeSelectFragment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MobileDataMainFragmentArgs {
      // The class loader is set on the Bundle before anything is read from it.
      bundle.classLoader = MobileDataMainFragmentArgs::class.java.classLoader
      val __startWithPlanTypeSelectFragment : Boolean
      // A missing key gives false, the same as the constructor default, so an empty Bundle gives
      // MobileDataMainFragmentArgs(false).
      if (bundle.containsKey("startWithPlanTypeSelectFragment")) {
        __startWithPlanTypeSelectFragment = bundle.getBoolean("startWithPlanTypeSelectFragment")
      } else {
        __startWithPlanTypeSelectFragment = false
      }
      return MobileDataMainFragmentArgs(__startWithPlanTypeSelectFragment)
    }
  }
}
