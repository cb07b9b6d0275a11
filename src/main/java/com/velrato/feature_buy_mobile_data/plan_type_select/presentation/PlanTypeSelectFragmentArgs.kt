/*
 * Holds the plan-type screen's navigation argument, and fromBundle restores startWithRegional from
 * a Bundle.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlanTypeSelectFragmentArgs(
  val startWithRegional: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlanTypeSelectFragmentArgs {
      bundle.classLoader = PlanTypeSelectFragmentArgs::class.java.classLoader
      val __startWithRegional : Boolean
      // A missing key yields false, matching the constructor default, so the pager then opens on
      // the countries page.
      if (bundle.containsKey("startWithRegional")) {
        __startWithRegional = bundle.getBoolean("startWithRegional")
      } else {
        __startWithRegional = false
      }
      return PlanTypeSelectFragmentArgs(__startWithRegional)
    }
  }
}
