/*
 * Called when the user asks to retry loading, or when a banner is shown or hidden.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

typealias RetryListener = () -> Unit
