/*
 * Holds the one navigation argument of the plan settings dialog, a Profile. fromBundle rebuilds it
 * from a Bundle and throws instead of returning an object when the value is missing or null.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velrato.rep_profile.domain.Profile
import java.io.Serializable

data class PlanSettingsDialogArgs(
        val esimPlan: Profile
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanSettingsDialogArgs {
            // The class loader is set before reading so the Bundle can find the Profile class when
            // it unparcels the stored value.
            bundle.classLoader = PlanSettingsDialogArgs::class.java.classLoader
            val __esimPlan : Profile?
            if (bundle.containsKey("esimPlan")) {
                // Profile must be Parcelable or Serializable to be read from a Bundle, otherwise
                // UnsupportedOperationException is thrown even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                        Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    __esimPlan = bundle.get("esimPlan") as Profile?
                } else {
                    throw UnsupportedOperationException(Profile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__esimPlan == null) {
                    throw IllegalArgumentException("Argument \"esimPlan\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"esimPlan\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PlanSettingsDialogArgs(__esimPlan)
        }
    }
}
