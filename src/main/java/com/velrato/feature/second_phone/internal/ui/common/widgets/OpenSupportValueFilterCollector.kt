/*
 * Passes to the downstream collector only NavigationResult.Value emissions; any other value is
 * dropped silently, with no error.
 */
package com.velrato.feature.second_phone.internal.ui.common.widgets

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class OpenSupportValueFilterCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		if(value is NavigationResult.Value)
			downstream.emit(value)
	}
}
