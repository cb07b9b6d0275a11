package com.velrato.core.navigation.args

/** Where the user left the cross-sell card; value is sent as the entry_point parameter. */
enum class CrossSellEntryPointArgs(val value: String) {
    CardViewPlans("card_view_plans"),
    CoverageViewPlans("coverage_view_plans"),
    Switch("switch"),
}
