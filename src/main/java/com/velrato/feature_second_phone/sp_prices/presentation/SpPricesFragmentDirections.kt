/*
 * Declares no navigation actions; the private constructor leaves only an empty companion object.
 */
package com.velrato.feature_second_phone.sp_prices.presentation

class SpPricesFragmentDirections private constructor() {
    companion object
}
