package com.velrato.feature_verification.verification_process.validation

import com.velrato.core.navigation.args.SelectImageSourceArgs
import kotlinx.coroutines.flow.FlowCollector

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
