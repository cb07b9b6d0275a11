/*
 * Exposes a StateFlow whose value is read on demand from getValue, while collectors receive the
 * CountriesByPlatformMap lists with consecutive duplicates dropped.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.country

import app.nav.SwitchableAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class DerivedStateFlow<T>(
    val getValue: SwitchableAction,
    val flow: CountriesByPlatformMap,
) : StateFlow<T> {
    override val value: T
        get() = getValue() as T

    /**
     * Always holds exactly one item, the value read at the moment of access.
     */
    override val replayCache: List<T>
        get() = listOf(value)

    /**
     * Declared to return Nothing, so collection never returns normally: if upstream completes,
     * error throws IllegalStateException.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Collect the upstream flow
        (flow.distinctUntilChanged() as Flow<T>).collect(collector)

        // If we reach here, something is wrong - StateFlows should not complete
        error("DerivedStateFlow's upstream flow completed, which should never happen")
    }
}
