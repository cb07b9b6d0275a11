/*
 * Models the screen's load status as idle, loading, or an error whose message may be null.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

sealed interface MobileDataState {
    data object Idle : MobileDataState
    data object Loading : MobileDataState
    data class Error(val message: String?) : MobileDataState
}
