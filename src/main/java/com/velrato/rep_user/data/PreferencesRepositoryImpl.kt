/*
 * Stores launch, onboarding, banner-click and purchase flags in shared preferences, with each
 * method reading or writing exactly one key from the companion constants. Writes use apply(), so
 * the in-memory value changes at once and reaches disk in the background. Defaults matter:
 * counters start at 0, flags at false, and isFirstLaunch at true until markFirstLaunchDone writes
 * false.
 */
package com.velrato.rep_user.data

import android.content.SharedPreferences
import com.velrato.rep_user.domain.PreferencesRepository

class PreferencesRepositoryImpl(
    private val prefs: SharedPreferences
) : PreferencesRepository {

    override fun markSpBoughtAfterRelease() {
        prefs.edit().putBoolean(PREF_HAS_SP_BUYING_AFTER_RELEASE, true).apply()
    }

    override fun resetSession() {
        // Clears both per-session banner click flags; the MD flag goes through its setter, the SP
        // flag is written directly.
        setMdBannerClickedInSession(false)
        prefs.edit().putBoolean(PREF_SP_BANNER_WAS_CLICKED_IN_THIS_SESSION, false).apply()
    }

    override fun markOnboardingShown() {
        prefs.edit().putBoolean(PREF_ONBOARDING_WAS_SHOWN, true).apply()
    }

    override fun getLaunchCount(): Int {
        return prefs.getInt(PREF_SESSION_COUNT, 0)
    }

    override fun isMdBannerClickedInSession(): Boolean {
        return prefs.getBoolean(PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION, false)
    }

    override fun incrementLaunchCount() {
        // Read-modify-write: a stored 4 becomes 5, and a missing key counts as 0, so the first
        // call writes 1.
        prefs.edit().putInt(PREF_SESSION_COUNT, getLaunchCount() + 1).apply()
    }

    override fun hasMdBuyingAfterRelease(): Boolean {
        return prefs.getBoolean(PREF_HAS_MD_BUYING_AFTER_RELEASE, false)
    }

    override fun isOnboardingShown(): Boolean {
        return prefs.getBoolean(PREF_ONBOARDING_WAS_SHOWN, false)
    }

    override fun incrementMdBannerClickCounter() {
        // Same read-then-add-one pattern as incrementLaunchCount, starting from 0 when the key is
        // absent.
        prefs.edit().putInt(PREF_MD_BANNER_CLICKER_COUNTER, getMdBannerClickCounter() + 1).apply()
    }

    override fun markMdBoughtAfterRelease() {
        prefs.edit().putBoolean(PREF_HAS_MD_BUYING_AFTER_RELEASE, true).apply()
    }

    override fun markFirstLaunchDone() {
        // Writes false because the key is absent until this call, and absence reads as true in
        // isFirstLaunch.
        prefs.edit().putBoolean(PREF_IS_FIRST_LAUNCH, false).apply()
    }

    override fun setMdBannerClickedInSession(clicked: Boolean) {
        prefs.edit().putBoolean(PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION, clicked).apply()
    }

    override fun getMdBannerClickCounter(): Int {
        return prefs.getInt(PREF_MD_BANNER_CLICKER_COUNTER, 0)
    }

    override fun isFirstLaunch(): Boolean {
        return prefs.getBoolean(PREF_IS_FIRST_LAUNCH, true)
    }

    companion object {
        /**
         * Each stored key equals its constant name; changing a value would orphan data saved under
         * the old key.
         */
        private const val PREF_SESSION_COUNT = "PREF_SESSION_COUNT"
        private const val PREF_MD_BANNER_CLICKER_COUNTER = "PREF_MD_BANNER_CLICKER_COUNTER"
        private const val PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION = "PREF_MD_BANNER_WAS_CLICKED_IN_THIS_SESSION"
        private const val PREF_HAS_MD_BUYING_AFTER_RELEASE = "PREF_HAS_MD_BUYING_AFTER_RELEASE"
        private const val PREF_ONBOARDING_WAS_SHOWN = "PREF_ONBOARDING_WAS_SHOWN"
        private const val PREF_IS_FIRST_LAUNCH = "PREF_IS_FIRST_LAUNCH"
        private const val PREF_HAS_SP_BUYING_AFTER_RELEASE = "PREF_HAS_SP_BUYING_AFTER_RELEASE"
        private const val PREF_SP_BANNER_WAS_CLICKED_IN_THIS_SESSION = "PREF_SP_BANNER_WAS_CLICKED_IN_THIS_SESSION"
    }
}
