/*
 * Models the rows of a country list as titles, country rows and code rows, each with a string key
 * made from a type prefix and its value.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.country

import app.country.CountryCodeRowUiState
import app.country.CountryRowUiState

internal sealed interface CountryListRow {
    /**
     * The prefixes keep keys distinct when a country row and a code row share an ISO.
     */
    val key: String

    data class Title(val text: Int): CountryListRow {
        override val key: String get() = "title-${text}"
    }
    data class Country(val row: CountryRowUiState): CountryListRow {
        override val key: String get() = "country-${row.countryIso}"
    }
    data class Code(val row: CountryCodeRowUiState): CountryListRow {
        override val key: String get() = "code-${row.countryIso}"
    }
}
