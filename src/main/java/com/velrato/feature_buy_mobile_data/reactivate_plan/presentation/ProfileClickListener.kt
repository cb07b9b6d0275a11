/*
 * Called with the available profile whose row was tapped.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation

import com.velrato.feature_buy_mobile_data.data.AvailableProfile

typealias ProfileClickListener = (AvailableProfile) -> Unit
