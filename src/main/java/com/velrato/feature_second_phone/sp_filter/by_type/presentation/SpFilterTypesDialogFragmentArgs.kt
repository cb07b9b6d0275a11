/*
 * Carries the selected number types between screens as a navigation argument. toBundle stores them
 * under the key "selectedPhoneTypes", and fromBundle reads that same key back, so the two must
 * stay in step. SelectedNumberTypes is Parcelable, so the Parcelable branch is the one taken in
 * both directions. If the key is missing or its value is null, fromBundle throws
 * IllegalArgumentException.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature_second_phone.sp_filter.by_type.data.SelectedNumberTypes
import java.io.Serializable

data class SpFilterTypesDialogFragmentArgs(
    val selectedPhoneTypes: SelectedNumberTypes
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class at runtime, and Parcelable is tested first, so a type
        // implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SelectedNumberTypes::class.java)) {
            result.putParcelable("selectedPhoneTypes", this.selectedPhoneTypes as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectedNumberTypes::class.java)) {
            result.putSerializable("selectedPhoneTypes", this.selectedPhoneTypes as Serializable)
        } else {
            throw UnsupportedOperationException(SelectedNumberTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpFilterTypesDialogFragmentArgs {
            // The class loader is set so the bundle can unparcel SelectedNumberTypes, a class from
            // this module.
            bundle.setClassLoader(SpFilterTypesDialogFragmentArgs::class.java.classLoader)
            val selectedTypes : SelectedNumberTypes
            if (bundle.containsKey("selectedPhoneTypes")) {
                if (Parcelable::class.java.isAssignableFrom(SelectedNumberTypes::class.java) || Serializable::class.java.isAssignableFrom(SelectedNumberTypes::class.java)) {
                    selectedTypes = bundle["selectedPhoneTypes"] as SelectedNumberTypes?
                        ?: throw IllegalArgumentException("Argument \"selectedPhoneTypes\" is marked as non-null but was passed a null value.")
                    return SpFilterTypesDialogFragmentArgs(selectedTypes)
                }
                throw UnsupportedOperationException(SelectedNumberTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedPhoneTypes\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
