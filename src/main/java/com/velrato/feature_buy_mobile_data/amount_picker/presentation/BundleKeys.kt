/*
 * Keys under which the amount picker hands its result back through the previous back stack
 * entry's saved state.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation

object BundleKeys {
    const val Amount = "amount"
}
