/*
 * What an empty number list offers instead: nothing (the list has numbers), resetting the
 * filters, other states of the country, or other countries.
 */
package com.velrato.feature.second_phone.internal.ui.common

enum class FallbackKindUiState {
    None,
    EmptyWithReset,
    OtherStates,
    OtherCountries
}
