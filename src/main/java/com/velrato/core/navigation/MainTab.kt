package com.velrato.core.navigation

/**
 * The tabs of the main screen that a MainTabsRoute can open (the bottom bar's items 0, 1, 3 and 4).
 */
enum class MainTab {
    Numbers,
    MobileData,
    Support,
    Settings
}
