/*
 * Persists two one-way flags in SharedPreferences: whether the splash was seen and whether the
 * banner was closed. Each flag reads false until its setter stores true.
 */
package com.velrato.feature.second_phone.ny_drops.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.velrato.feature.second_phone.ny_drops.domain.NyDropsPreferences

class NyDropsPreferencesImpl(private val sharedPreferences: SharedPreferences) : NyDropsPreferences {

    override val isSplashSeen: Boolean
        get() = sharedPreferences.getBoolean(PREF_NY_SPLASH_WAS_SEEN, false)

    override val isBannerClosed: Boolean
        get() = sharedPreferences.getBoolean(PREF_NY_BANNER_WAS_CLOSED, false)

    override fun setBannerClosed() {
        // The edit block applies asynchronously, so in-memory reads see true at once while the
        // disk write follows later. Nothing here ever writes false back.
        sharedPreferences.edit {
            putBoolean(PREF_NY_BANNER_WAS_CLOSED, true)
        }
    }

    override fun setSplashSeen() {
        sharedPreferences.edit {
            putBoolean(PREF_NY_SPLASH_WAS_SEEN, true)
        }
    }

    companion object {
        private const val PREF_NY_SPLASH_WAS_SEEN = "PREF_NY_SPLASH_WAS_SEEN"
        private const val PREF_NY_BANNER_WAS_CLOSED = "PREF_NY_BANNER_WAS_CLOSED"
    }
}
