/*
 * Holds the picker's typed navigation arguments: the initially selected value and every selectable
 * value, written to a Bundle by toBundle and rebuilt from it by fromBundle.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DaysPickerDialogArgs(
    val selectedValue:Int,
    val allValues:IntArray,

) :
    NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("selectedValue", this.selectedValue)
        result.putIntArray("allValues", this.allValues)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DaysPickerDialogArgs {
            // The bundle unparcels with this class's loader.
            bundle.classLoader = DaysPickerDialogArgs::class.java.classLoader
            val __selectedValue: Int
            // Both keys are required and have no defaults. A missing key throws
            // IllegalArgumentException, and so does allValues when it is present but null.
            if (bundle.containsKey("selectedValue")) {
                __selectedValue = bundle.getInt("selectedValue")
            } else {
                throw IllegalArgumentException("Required argument \"selectedValue\" is missing and does not have an android:defaultValue")
            }
            val __allValues: IntArray
            if (bundle.containsKey("allValues")) {
                __allValues = bundle.getIntArray("allValues")
                    ?: throw IllegalArgumentException("Argument \"allValues\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"allValues\" is missing and does not have an android:defaultValue")
            }
            return DaysPickerDialogArgs(allValues = __allValues, selectedValue = __selectedValue)
        }
    }
}
