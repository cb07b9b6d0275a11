/*
 * Shows a message as a short toast, using the fragment's context, so the fragment must be
 * attached.
 */
package com.velrato.feature_verification.verification_process

import android.widget.Toast

internal class ShowToastFunction(private val fragment: VerificationProcessFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
