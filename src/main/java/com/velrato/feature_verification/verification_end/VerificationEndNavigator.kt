/*
 * Declares the single home navigation call the verification end screen needs, through a controller
 * holder.
 */
package com.velrato.feature_verification.verification_end

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface VerificationEndNavigator: NavControllerHolder {
    fun navigateToHome()
}
