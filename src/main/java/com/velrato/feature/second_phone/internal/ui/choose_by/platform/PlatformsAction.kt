/*
 * User actions the platform screen sends to its view model: search edits, platform taps and retry.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.platform

import mvi.UiAction

sealed interface PlatformsAction : UiAction {
    data class OnSearchTextChanged(val text: String) : PlatformsAction
    data class OnPlatformClick(val platformCode: String) : PlatformsAction
    data object OnRetryClick : PlatformsAction
}
