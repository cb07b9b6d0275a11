/*
 * Parcelable route that opens the main tabs, by default on MainTab.Numbers with startWithCountries
 * false.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

@Parcelize
data class MainTabsRoute(
    val tab: MainTab = MainTab.Numbers,
    val startWithCountries: Boolean = false,
    override val requestKey: String = "main_tabs"
) : Route
