/*
 * Opens the numbers list for a chosen platform and country by writing both objects into one Bundle
 * under the keys platform and phoneCountry, then navigating with it. Each value is stored as
 * Parcelable when its declared class implements it, and as Serializable otherwise. A class that is
 * neither makes the call throw before any navigation. Nothing happens while navController is null.
 */
package com.velrato.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformFragmentArgs
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformNavigator
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import java.io.Serializable

class SpCountriesForPlatformNavigatorImpl: SpCountriesForPlatformNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToCountry(platform: Platform, country: SecondPhoneCountry) {
        navController?.run {
            SpNumbersByPlatformFragmentArgs(platform, country)
            val bundle = Bundle()
            // Each argument goes in as Parcelable or Serializable, whichever its type supports
            if (Parcelable::class.java.isAssignableFrom(Platform::class.java)) {
                bundle.putParcelable("platform", platform as Parcelable)
            } else {
                // The check uses Platform's declared class, so the branch taken is the same on
                // every call, whatever object is passed.
                if (!Serializable::class.java.isAssignableFrom(Platform::class.java)) {
                    throw UnsupportedOperationException(
                        Platform::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("platform", platform as Serializable)
            }
            // The country is handled after the platform. If only SecondPhoneCountry fails the
            // check, the exception comes after the bundle already holds platform, and navigate is
            // never reached.
            if (Parcelable::class.java.isAssignableFrom(SecondPhoneCountry::class.java)) {
                bundle.putParcelable("phoneCountry", country as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SecondPhoneCountry::class.java)) {
                    throw UnsupportedOperationException(
                        SecondPhoneCountry::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("phoneCountry", country as Serializable)
            }
            navigate(2131427461, bundle)
        }
    }
}
