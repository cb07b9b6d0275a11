/*
 * Carries one navigation argument, whether the support screen was opened from the bottom bar, and
 * rebuilds it from a Bundle.
 */
package com.velrato.feature_support.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SupportFragmentArgs(
    val fromBottomBar: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportFragmentArgs {
            bundle.classLoader = SupportFragmentArgs::class.java.classLoader
            // A missing key yields false, the same as the constructor default.
            val __fromBottomBar: Boolean = if (bundle.containsKey("fromBottomBar")) {
                bundle.getBoolean("fromBottomBar")
            } else {
                false
            }
            return SupportFragmentArgs(__fromBottomBar)
        }
    }

}
