/*
 * Wraps a collector of PlanSettingsLeftArgs and passes on only values of that type from a stream
 * of Any, silently dropping the rest. This lets it follow NavigationValueExtractor.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.navigation.args.PlanSettingsLeftArgs
import kotlinx.coroutines.flow.FlowCollector

class PlanSettingsArgsFilter(private val collector: FlowCollector<PlanSettingsLeftArgs>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is PlanSettingsLeftArgs)
            collector.emit(value)
    }
}
