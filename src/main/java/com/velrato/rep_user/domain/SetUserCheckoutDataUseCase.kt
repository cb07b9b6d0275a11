/*
 * Injectable class that holds a UserCheckoutRepository and declares no methods.
 */
package com.velrato.rep_user.domain

import javax.inject.Inject

class SetUserCheckoutDataUseCase @Inject constructor(private val userCheckoutRepository: UserCheckoutRepository) {

}
