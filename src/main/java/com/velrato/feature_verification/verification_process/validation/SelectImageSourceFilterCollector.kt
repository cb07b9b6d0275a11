/*
 * Narrows an untyped stream to SelectImageSourceArgs for a typed downstream collector.
 */
package com.velrato.feature_verification.verification_process.validation

import com.velrato.core.navigation.args.SelectImageSourceArgs
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only values that are image source selections. */
public class SelectImageSourceFilterCollector(
    private val downstream: FlowCollector<SelectImageSourceArgs>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null or any other type fails the is check and is dropped without emitting, so the stream
        // is never cut short by a wrong value.
        return if (value is SelectImageSourceArgs) downstream.emit(value) else Unit
    }
}
