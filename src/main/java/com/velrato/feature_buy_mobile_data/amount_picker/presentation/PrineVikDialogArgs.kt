/*
 * Holds the dialog's navigation arguments, which are a starting value and the full array of
 * choices; toBundle writes them under the keys fromBundle reads them back from.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrineVikDialogArgs(
  val selectedValue: Int,
  val allValues: IntArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("selectedValue", this.selectedValue)
    result.putIntArray("allValues", this.allValues)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrineVikDialogArgs {
      bundle.setClassLoader(PrineVikDialogArgs::class.java.classLoader)
      // Both keys are required: a missing key or a null array raises IllegalArgumentException,
      // since there is no default to use.
      if (!bundle.containsKey("selectedValue")) {
        throw IllegalArgumentException("Required argument \"selectedValue\" is missing and does not have an android:defaultValue")
      }
      val selectedValue = bundle.getInt("selectedValue")
      if (!bundle.containsKey("allValues")) {
        throw IllegalArgumentException("Required argument \"allValues\" is missing and does not have an android:defaultValue")
      }
      val allValues = bundle.getIntArray("allValues")
        ?: throw IllegalArgumentException("Argument \"allValues\" is marked as non-null but was passed a null value.")
      return PrineVikDialogArgs(selectedValue, allValues)
    }
  }
}
