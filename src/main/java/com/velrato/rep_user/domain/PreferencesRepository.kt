/*
 * Declares the contract for stored app preferences, with launch and version counters, boolean
 * checks, mark operations, and reset or commit actions.
 */
package com.velrato.rep_user.domain

interface PreferencesRepository {
    fun markSpBoughtAfterRelease()
    fun resetSession()
    fun markOnboardingShown()
    fun getLaunchCount(): Int
    fun isMdBannerClickedInSession(): Boolean
    fun incrementLaunchCount()
    fun hasMdBuyingAfterRelease(): Boolean
    fun isOnboardingShown(): Boolean
    fun incrementMdBannerClickCounter()
    fun markMdBoughtAfterRelease()
    fun markFirstLaunchDone()
    fun setMdBannerClickedInSession(clicked: Boolean)
    fun getMdBannerClickCounter(): Int
    fun isFirstLaunch(): Boolean
}
