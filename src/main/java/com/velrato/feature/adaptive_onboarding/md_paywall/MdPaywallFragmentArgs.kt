/*
 * Rebuilds the paywall's navigation argument, the esim plan, from a Bundle. fromBundle requires
 * the "esimPlan" key with a non-null value and throws otherwise, so the paywall cannot be opened
 * without a plan.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.velrato.rep_plans.domain.EsimBundle

import java.io.Serializable

data class MdPaywallFragmentArgs(
  val esimPlan: EsimBundle
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MdPaywallFragmentArgs {
      // The class loader is set before reading so that the stored EsimBundle can be unpacked.
      bundle.classLoader = MdPaywallFragmentArgs::class.java.classLoader
      val __esimPlan : EsimBundle?
      if (bundle.containsKey("esimPlan")) {
        // EsimBundle must be Parcelable or Serializable to be read with Bundle.get and cast.
        if (Parcelable::class.java.isAssignableFrom(EsimBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(EsimBundle::class.java)) {
          __esimPlan = bundle.get("esimPlan") as EsimBundle?
          if (__esimPlan == null) {
            throw IllegalArgumentException("Argument \"esimPlan\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(EsimBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"esimPlan\" is missing and does not have an android:defaultValue")
      }
      return MdPaywallFragmentArgs(__esimPlan)
    }
  }
}
