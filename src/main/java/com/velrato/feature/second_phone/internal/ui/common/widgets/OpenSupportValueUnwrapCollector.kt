/*
 * Emits the Parcelable payload of each NavigationResult downstream; the unchecked cast throws
 * ClassCastException unless every input is a NavigationResult.Value.
 */
package com.velrato.feature.second_phone.internal.ui.common.widgets

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class OpenSupportValueUnwrapCollector<T>(val downstream: FlowCollector<Parcelable>) : FlowCollector<NavigationResult> {
	override suspend fun emit(value: NavigationResult) {
		downstream.emit((value as NavigationResult.Value).value)
	}
}
