/*
 * One-off screen effects: an error message to show, or a profile whose bundle options should be
 * offered.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.domain.entry.Profile
import mvi.UiEffect

sealed interface SetupEffect: UiEffect {

    data class ShowError(
        val message: String,
    ) : SetupEffect

    data class ShowBundleOptions(
        val profile: Profile,
    ) : SetupEffect

}
