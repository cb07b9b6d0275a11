/*
 * Declares the requests a mobile data presenter can make of its screen: report a failed
 * reactivation, go back, open bundles, regions, countries or purchase, and update the amount,
 * progress and loading state. It extends NavControllerHolder, so implementers must also provide
 * its members.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.BundleRegion
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.Profile

interface MobileDataMainNavigator : NavControllerHolder {

  fun showReactivateError(profile: Profile, error: ReactivateEsimUseCase.ReactivateEsimError)
  fun navigateBack()
  /**
   * clearBackStack is passed through unchanged, and the implementer decides what it does.
   */
  fun openBundle(bundle: EsimBundle, clearBackStack: Boolean)
  fun openRegion(region: BundleRegion)
  fun openCountry(country: BundleCountry, position: Int)
  fun openBuyBundle(bundle: EsimBundle)
  /**
   * secondAmountInLocal is nullable, so implementers must handle calls where it is absent.
   */
  fun showAmount(amount: Int, minRequired: Int, secondAmountInLocal: Int?)
  fun updateProgress(current: Int, total: Int)
  fun setLoading(isLoading: Boolean)
}
