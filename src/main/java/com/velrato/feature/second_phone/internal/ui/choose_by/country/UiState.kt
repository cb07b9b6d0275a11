/*
 * Holds the list rows and the load state, which default to no rows and idle.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.country

internal data class UiState(
    val rows: List<CountryListRow> = emptyList(),
    val loadState: LoadState = LoadState.Idle,
): mvi.UiState
