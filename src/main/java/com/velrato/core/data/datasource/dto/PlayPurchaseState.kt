package com.velrato.core.data.datasource.dto

/**
 * A Play purchase's state as the billing data source reports it: Play's PURCHASED and PENDING, and
 * Unspecified for every other state.
 */
enum class PlayPurchaseState {
    Unspecified,
    Purchased,
    Pending,
}
