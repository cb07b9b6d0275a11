/*
 * Contract for two one-way flags: splash seen and banner closed.
 */
package com.velrato.feature.second_phone.ny_drops.domain

interface NyDropsPreferences {

    val isSplashSeen: Boolean
    val isBannerClosed: Boolean

    fun setBannerClosed()
    fun setSplashSeen()
}
