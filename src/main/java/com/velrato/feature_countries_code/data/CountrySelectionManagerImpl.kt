/*
 * Passes country selection statuses to collectors: updateStatus emits into one shared flow that
 * getStatusFlow exposes read-only.
 */
package com.velrato.feature_countries_code.data

import com.velrato.feature_countries_code.domain.CountrySelectionManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CountrySelectionManagerImpl : CountrySelectionManager {
    /**
     * There is no replay or buffer, so a status emitted with no collector is lost, and emit
     * suspends until the collectors take it.
     */
    private val selectionFlow = MutableSharedFlow<CountrySelectionManager.SelectionStatus>()
    override suspend fun updateStatus(status: CountrySelectionManager.SelectionStatus) { selectionFlow.emit(status) }
    override fun getStatusFlow(): SharedFlow<CountrySelectionManager.SelectionStatus> = selectionFlow
}
