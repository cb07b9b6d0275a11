/*
 * Called with the item of a tapped profiles-list row: a profile, or a special offer from the offer
 * row's button.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

typealias ProfileClickListener = (Any) -> Unit
