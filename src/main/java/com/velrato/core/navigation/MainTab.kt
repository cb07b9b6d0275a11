package com.velrato.core.navigation

/**
 * The tabs of the main screen that a MainTabsRoute can open.
 */
enum class MainTab {
    Numbers,
    MobileData
}
