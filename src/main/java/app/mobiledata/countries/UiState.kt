/*
 * Screen state holding the rows currently shown; it starts empty until the first filter pass fills
 * it.
 */
package app.mobiledata.countries

import mvi.UiState

data class UiState(
    val countries: List<CountryRowUi> = emptyList(),
) : UiState
