/*
 * Contract for reporting country-picking progress: callers push InProgress or Selected statuses,
 * and observers collect them from a shared flow.
 */
package com.velrato.feature_countries_code.domain

import kotlinx.coroutines.flow.SharedFlow

interface CountrySelectionManager {

    suspend fun updateStatus(status: SelectionStatus)

    fun getStatusFlow(): SharedFlow<SelectionStatus>

    sealed class SelectionStatus {
        data object InProgress: SelectionStatus()
        data class Selected(val countryCode: CountryCode): SelectionStatus()
    }
}
