/*
 * Contract for publishing a chosen number type, or null, on a shared flow callers collect.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.domain

import com.velrato.rep.numbers.domain.NumberType
import kotlinx.coroutines.flow.MutableSharedFlow

interface NumberTypeSelectionManager {

    val selectionFlow: MutableSharedFlow<NumberType?>

    suspend fun emitType(type: NumberType?)
}
