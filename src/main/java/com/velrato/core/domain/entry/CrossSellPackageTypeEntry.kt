package com.velrato.core.domain.entry

/**
 * Kind of a cross-sell package (server "regional" / "global"). QuavaVoViewModel picks the route
 * by ordinal: Regional opens the region plans, Global the plan itself.
 */
enum class CrossSellPackageTypeEntry {
    Regional,
    Global,
}
