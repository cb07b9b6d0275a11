/*
 * Navigation argument holder that rebuilds a single fromBottomBar flag from a Bundle.
 */
package com.velrato.feature_settings.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SettingsFragmentArgs(
    val fromBottomBar: Boolean = false
) : NavArgs {

    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            bundle.classLoader = SettingsFragmentArgs::class.java.classLoader

            return SettingsFragmentArgs(
                if (bundle.containsKey("fromBottomBar")) {
                    bundle.getBoolean("fromBottomBar")
                } else false
            )
        }
    }
}
