/*
 * Unwraps each NavigationResult.Value into its Parcelable payload and emits that downstream; it
 * expects only Value items, since any other input makes the cast throw.
 */
package com.velrato.feature.second_phone.internal.ui.number_info

import android.os.Parcelable
import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

internal class ResultParcelableFilter(downstream: FlowCollector<Parcelable?>) : FlowCollector<Any?> {

    val collector: FlowCollector<Parcelable?>

    init {
        collector = downstream
    }

    override suspend fun emit(value: Any?) {
        val result = (value as NavigationResult.Value).value
        collector.emit(result)
    }
}
