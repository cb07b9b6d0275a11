/*
 * Declares the one forward navigation call the verification process screen needs.
 */
package com.velrato.feature_verification.verification_process

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface  VerificationProcessNavigator: NavControllerHolder {
    fun navigateToNextStep()
}
