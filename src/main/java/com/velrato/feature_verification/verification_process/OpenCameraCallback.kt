/*
 * Invoked as a plain function, it runs openCameraUri in a coroutine tied to the fragment's view
 * lifecycle.
 */
package com.velrato.feature_verification.verification_process

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class OpenCameraCallback(private val fragment: VerificationProcessFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.openCameraUri()
        }
    }
}
