/*
 * Declares the contract for stored app preferences, with launch and version counters, boolean
 * checks, mark operations, and reset or commit actions.
 */
package com.velrato.rep_user.domain

interface PreferencesRepository {
    val launchCount: Int

    fun isFirstLaunch(): Boolean
    fun isRated(): Boolean
    fun isAdShown(): Boolean
    fun isNotificationsEnabled(): Boolean

    fun markSeen()
    fun markShown()

    fun clear()
    fun reset()
    fun commit()
    fun resetAll()
    fun resetSession()
    fun setDebugMode(value: Boolean)

    val version: Int
}
