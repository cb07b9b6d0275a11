/*
 * Navigation arguments for the main second-phone screen, carrying a single flag under the key
 * "startWithCountriesFragment". toBundle writes the flag and fromBundle reads it back, so both
 * must use the same key string.
 */
package com.velrato.feature.second_phone.sp_main.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
data class SecondPhoneMainFragmentArgs(
    val startWithCountriesFragment: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("startWithCountriesFragment", this.startWithCountriesFragment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondPhoneMainFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = SecondPhoneMainFragmentArgs::class.java.classLoader
            val __startWithCountriesFragment : Boolean
            // An absent key yields false, the same as the constructor default.
            if (bundle.containsKey("startWithCountriesFragment")) {
                __startWithCountriesFragment = bundle.getBoolean("startWithCountriesFragment")
            } else {
                __startWithCountriesFragment = false
            }
            return SecondPhoneMainFragmentArgs(__startWithCountriesFragment)
        }
    }
}
