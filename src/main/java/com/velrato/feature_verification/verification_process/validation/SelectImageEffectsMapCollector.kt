package com.velrato.feature_verification.verification_process.validation

import com.velrato.core.navigation.args.SelectImageSourceArgs
import app.nav.result.NavigationResult
import app.nav.result.RouteNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Maps the chosen image source to the effect that opens it. */
public class SelectImageEffectsMapCollector(
    private val downstream: FlowCollector<VerificationEffect>,
) : FlowCollector<SelectImageSourceArgs> {

    override suspend fun emit(value: SelectImageSourceArgs) {
        return downstream.emit(
            value = when (value) {
                SelectImageSourceArgs.CAMERA -> VerificationEffect.OpenCamera
                SelectImageSourceArgs.GALLERY -> VerificationEffect.OpenGallery
            }
        )
    }
}

// The image source picked in the select-image dialog ("verification_select_image") as the effect
// that opens it.
fun RouteNavigator.selectImageEffects(): Flow<VerificationEffect> = flow {
    observeResult("verification_select_image")
        .filterIsInstance<NavigationResult.Value>()
        .map { it.value }
        .filterIsInstance<SelectImageSourceArgs>()
        .collect(SelectImageEffectsMapCollector(this))
}
