/*
 * Forwards each chosen number type, or null, into a shared flow that collectors observe.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.data

import com.velrato.feature_second_phone.sp_filter.by_type.domain.NumberTypeSelectionManager
import com.velrato.rep.numbers.domain.NumberType
import kotlinx.coroutines.flow.MutableSharedFlow

class NumberTypeSelectionManagerImpl : NumberTypeSelectionManager {

    /**
     * No replay: values emitted while nothing collects are dropped.
     */
    override val selectionFlow = MutableSharedFlow<NumberType?>()

    override suspend fun emitType(type: NumberType?) {
        selectionFlow.emit(type)
    }
}
