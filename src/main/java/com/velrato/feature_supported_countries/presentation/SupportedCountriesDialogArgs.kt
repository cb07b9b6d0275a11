/*
 * Navigation arguments for the supported-countries dialog, written to and read from a Bundle under
 * the keys countries and showPrices. toBundle and fromBundle must use the same keys; countries is
 * required, while showPrices defaults to false.
 */
package com.velrato.feature_supported_countries.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SupportedCountriesDialogArgs(
  val countries: Array<com.velrato.feature_supported_countries.data.SupportedCountry>,
  val showPrices: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("countries", countries)
    result.putBoolean("showPrices", showPrices)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SupportedCountriesDialogArgs {
      // Sets the class loader so the Parcelable SupportedCountry entries can be unparceled.
      bundle.classLoader = SupportedCountriesDialogArgs::class.java.classLoader
      val __countries : Array<com.velrato.feature_supported_countries.data.SupportedCountry>?
      if (bundle.containsKey("countries")) {
        __countries =
            bundle.getParcelableArray("countries")?.map { item -> item as com.velrato.feature_supported_countries.data.SupportedCountry }?.toTypedArray()
                ?:
                throw IllegalArgumentException("Argument \"countries\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"countries\" is missing and does not have an android:defaultValue")
      }
      val __showPrices : Boolean
      if (bundle.containsKey("showPrices")) {
        __showPrices = bundle.getBoolean("showPrices")
      } else {
        __showPrices = false
      }
      return SupportedCountriesDialogArgs(__countries, __showPrices)
    }
  }
}
