/*
 * Centres content vertically and, acting as a feature-manager callback, starts app-settings
 * loading once the feature reports enabled. The loading step registers a FeatureRegistrar and then
 * calls FetchedAppSettingsManager.d, with crash tracking keyed on FlagsHolder.
 */
package app.bridge

import androidx.compose.ui.Alignment
import androidx.fragment.app.Fragment
import app.analytics.FeatureRegistrar
import app.analytics.FlagsHolder
import app.crash.CrashShieldTracker
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager

class AppSettingsLoader(val mode: Int) : Alignment.Vertical, FeatureManager.Callback {

    /**
     * Both modes use the same formula: size 10 in space 30 gives 10, and integer division makes
     * size 10 in space 31 also give 10.
     */
    override fun align(size: Int, space: Int): Int = when (mode) {
        0 -> (space - size) / 2
        else -> (space - size) / 2
    }

    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            if (!CrashShieldTracker.isReported(FlagsHolder::class.java)) {
                try {
                    // Registers the callback and triggers loading of the app settings.
                    FetchedAppSettingsManager.f.add(FeatureRegistrar())
                    FetchedAppSettingsManager.d()
                } catch (e: Throwable) {
                    CrashShieldTracker.recordCrash(FlagsHolder::class.java, e)
                }
            }
        }
    }
    companion object {
        /**
         * Joins s, the fragment's string form and s1 with no separators.
         */
        fun concatWithFragment(s: String, fragment: Fragment, s1: String) = buildString { append(s); append(fragment); append(s1) }
    }

}
