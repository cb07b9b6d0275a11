/*
 * Screen state: list rows and fetch status, defaulting to empty and Idle.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.platform

import mvi.UiState as ViewState

internal data class UiState(
    val rows: List<ListItem> = emptyList(),
    val loadState: LoadState = LoadState.Idle,
) : ViewState
