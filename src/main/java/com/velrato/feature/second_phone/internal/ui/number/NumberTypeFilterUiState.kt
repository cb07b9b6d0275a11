/*
 * Number type filter of the number lists: any type, local (landline) or mobile numbers.
 */
package com.velrato.feature.second_phone.internal.ui.number

enum class NumberTypeFilterUiState {
    All,
    Local,
    Mobile
}
