/*
 * Keys under which the amount picker hands its result back in the fragment result of its route's
 * request key.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation

object BundleKeys {
    const val Amount = "amount"
}
