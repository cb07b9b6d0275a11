/*
 * Unwraps each NavigationResult.Value into its Parcelable payload and emits that downstream. Any
 * other value, including null, makes the cast throw.
 */
package com.velrato.app

import android.os.Parcelable
import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class ValuePayloadMapper(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as NavigationResult.Value
        val payload: Parcelable = result.value
        downstream.emit(payload)
    }
}
