/*
 * Holds no navigation actions, and its private constructor blocks instances.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation

class IxviNixFragmentDirections private constructor() {
    companion object {
    }
}
