/*
 * Packs and unpacks the navigation arguments for the country plans screen: a BundleCountry plus a
 * data amount in megabytes. toBundle writes both under the keys "country" and "dataMb", and
 * fromBundle reads them back, so the two methods must keep the same keys. The country is required
 * and must be non-null, while dataMb falls back to -1 when absent.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_plans.domain.BundleCountry
import java.io.Serializable

data class QuavaVoFragmentArgs(
    val country: BundleCountry,
    val dataMb: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The runtime check tries Parcelable first, so a type implementing both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BundleCountry::class.java)) {
            __outBundle.putParcelable("country", this.country as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BundleCountry::class.java)) {
            __outBundle.putSerializable("country", this.country as Serializable)
        } else {
            throw UnsupportedOperationException(BundleCountry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __outBundle.putInt("dataMb", this.dataMb)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuavaVoFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the parceled BundleCountry class.
            bundle.setClassLoader(QuavaVoFragmentArgs::class.java.classLoader)
            val __country : BundleCountry?
            if (bundle.containsKey("country")) {
                if (Parcelable::class.java.isAssignableFrom(BundleCountry::class.java) ||
                    Serializable::class.java.isAssignableFrom(BundleCountry::class.java)) {
                    __country = bundle.get("country") as BundleCountry?
                } else {
                    throw UnsupportedOperationException(BundleCountry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, so callers
                // always get a usable country.
                if (__country == null) {
                    throw IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue")
            }
            // A missing "dataMb" yields -1 instead of throwing, unlike the country.
            val __dataMb : Int = if (bundle.containsKey("dataMb")) bundle.getInt("dataMb") else -1
            return QuavaVoFragmentArgs(__country, __dataMb)
        }
    }
}
