/*
 * Casts each emission to NavigationResult.Value and emits its Parcelable payload downstream; any
 * other value throws ClassCastException.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class NavigationResultValueCollector<T>(
    private val downstream: FlowCollector<Parcelable>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return downstream.emit((value as NavigationResult.Value).value)
    }
}
