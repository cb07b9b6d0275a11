/*
 * Navigation contract whose implementers also hold a NavController and open verification for a
 * number.
 */
package com.velrato.feature_verification.verification_start

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone.domain.entity.VerificationNumber

interface StartVerificationNavigator : NavControllerHolder {
    fun openVerification(number: VerificationNumber)
}
