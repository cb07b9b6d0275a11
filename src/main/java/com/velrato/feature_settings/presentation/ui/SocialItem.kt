package com.velrato.feature_settings.presentation.ui

import com.velrato.feature_settings.presentation.SettingsContract.Social

/**
 * One button of the settings screen's social row: the network whose link it opens, its icon and
 * the name read out for it.
 */
data class SocialItem(
    val socialLinkType: Social,
    val iconResId: Int,
    val titleResId: Int,
)
