/*
 * Screen event callbacks whose empty defaults let implementers override only the ones they need.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation

internal interface SupportedPlatformsScreenEvents {
    fun onBackClick() {}
    fun onSearchClick() {}
    fun onSearchTextChanged(text: String) {}
    fun onSearchClear() {}
}
