/*
 * Unwraps each NavigationResult.Value into its Parcelable payload and forwards that payload,
 * suspending until the downstream collector returns.
 */
package com.velrato.feature.second_phone.internal.ui.main

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Unwraps the value carried by a navigation result.
class PhoneOptionValueUnwrapCollector<T>(private val downstream: FlowCollector<Parcelable>) : FlowCollector<NavigationResult.Value> {
    override suspend fun emit(value: NavigationResult.Value) = downstream.emit(value.value)
}
