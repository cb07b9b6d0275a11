/*
 * Holds no navigation actions, and the private constructor with an empty companion allows no
 * instances.
 */
package com.velrato.feature_top_up_balance

class TopUpBalanceFragmentDirections private constructor() {
    companion object {
    }
}
