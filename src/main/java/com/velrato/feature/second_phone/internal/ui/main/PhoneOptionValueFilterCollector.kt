/*
 * Filters a stream of navigation results, forwarding only NavigationResult.Value instances
 * downstream and silently dropping the rest.
 */
package com.velrato.feature.second_phone.internal.ui.main

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Passes on only navigation results that carry a value.
class PhoneOptionValueFilterCollector<T>(private val downstream: FlowCollector<NavigationResult.Value>) : FlowCollector<NavigationResult> {
    override suspend fun emit(value: NavigationResult) {
        // The is-check smart-casts value, so it can go downstream typed as NavigationResult.Value.
        if (value is NavigationResult.Value) downstream.emit(value)
    }
}
