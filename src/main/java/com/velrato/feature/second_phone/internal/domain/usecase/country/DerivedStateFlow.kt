package com.velrato.feature.second_phone.internal.domain.usecase.country

import app.nav.SwitchableAction
import kotlinx.coroutines.flow.a_2
import qn.d_2
import qn.e_2
import qn.y_2

class DerivedStateFlow<T>(
    val getValue: SwitchableAction,
    val flow: CountriesByPlatformMap,
) : y_2<T> {
    /**
     * Read fresh from getValue on every access, not cached from the upstream flow; the cast to T
     * is unchecked.
     */
    override val value: T
        get() = getValue() as T

    override suspend fun collect(collector: e_2<T>) {
        // Collect the upstream flow
        (a_2.g(flow) as d_2<T>).collect(collector)

        // If we reach here, something is wrong - StateFlows should not complete
        error("DerivedStateFlow's upstream flow completed, which should never happen")
    }
}
