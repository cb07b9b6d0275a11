/*
 * Maps each NavigationResult.Value to its Parcelable payload for the downstream collector, the
 * same step as map { it.value } in selectImageEffects.
 */
package com.velrato.feature_verification.verification_process.validation

import android.os.Parcelable
import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

/** Unwraps the parcelable carried by a navigation result. */
public class SelectImageEffectsValueMapCollector(
    private val downstream: FlowCollector<Parcelable>,
) : FlowCollector<NavigationResult.Value> {

    override suspend fun emit(value: NavigationResult.Value) {
        // The emit suspends until downstream has handled the payload.
        return downstream.emit(value = value.value)
    }
}
