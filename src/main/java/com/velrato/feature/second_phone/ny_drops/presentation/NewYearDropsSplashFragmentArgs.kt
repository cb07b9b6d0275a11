/*
 * Reads the splash screen's navigation argument from a Bundle. It throws an exception for a
 * missing key, an unsupported type or a null value.
 */
package com.velrato.feature.second_phone.ny_drops.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.feature.second_phone.ny_drops.data.NySplashSource
import java.io.Serializable

data class NewYearDropsSplashFragmentArgs(
    val source: NySplashSource,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewYearDropsSplashFragmentArgs {
            // Set before reading so the Bundle can unmarshal the NySplashSource value with this
            // module's class loader.
            bundle.classLoader = NewYearDropsSplashFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Checked by reflection at runtime: NySplashSource must be Parcelable or Serializable
            // to be read back.
            if (!Parcelable::class.java.isAssignableFrom(NySplashSource::class.java) && 
                !Serializable::class.java.isAssignableFrom(NySplashSource::class.java)) {
                throw UnsupportedOperationException("${NySplashSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type fails this cast with ClassCastException.
            val source = bundle.get("source") as NySplashSource?
                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")

            return NewYearDropsSplashFragmentArgs(source)
        }
    }
}
