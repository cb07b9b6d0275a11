package com.velrato.feature.second_phone.sp_main.presentation

/**
 * Told when the user taps the verification-failed popup (its title, message or icon) to go on
 * with the second-phone flow. VerificationFailedPopupDialog holds one in secondPhoneListener.
 */
fun interface SecondPhoneActionLambda {
    fun secondPhoneActionProceed()
}
