/*
 * Forwards only NavigationResult.Value instances to the wrapped collector, the same narrowing
 * selectImageEffects gets from filterIsInstance.
 */
package com.velrato.feature_verification.verification_process.validation

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only navigation results that carry a value. */
public class SelectImageEffectsValueFilterCollector(
    private val downstream: FlowCollector<NavigationResult>,
) : FlowCollector<NavigationResult> {

    override suspend fun emit(value: NavigationResult) {
        // Any other result kind returns Unit without emitting, so nothing reaches downstream and
        // collection goes on.
        return when (value) {
            is NavigationResult.Value -> downstream.emit(value)
            else -> Unit
        }
    }
}
