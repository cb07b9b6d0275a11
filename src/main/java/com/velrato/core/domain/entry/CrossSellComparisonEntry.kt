package com.velrato.core.domain.entry

/**
 * How a cross-sell package compares with the country plan (server "cheaper" / "same" / "more").
 * QuavaVoViewModel picks its texts by ordinal; Cheaper is the one shown as cheaper.
 */
enum class CrossSellComparisonEntry {
    Cheaper,
    Same,
    More,
}
