/*
 * Declares the navigation moves from the second-phone list. These are opening a number, a
 * verification entry, a phone's details, settings or renewal, the country list, or a splash for a
 * given source, plus going back. Because it extends NavControllerHolder, any implementer must
 * satisfy that contract too.
 */
package com.velrato.feature.second_phone.sp_main.presentation

import com.velrato.feature.second_phone.ny_drops.data.NySplashSource
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.entity.VerificationNumber

interface SecondPhoneListNavigator: NavControllerHolder {
    fun openNumber(number: SecondPhoneNumber)
    fun openVerification(verification: VerificationNumber)
    fun openPhoneDetails(phone: SecondPhone)
    fun openPhoneSettings(phone: SecondPhone)
    fun openPhoneRenewal(phone: SecondPhone)
    fun openChangeName(phone: SecondPhone)
    fun navigateBack()
    fun openCountries()
    fun openSplash(source: NySplashSource)

}
