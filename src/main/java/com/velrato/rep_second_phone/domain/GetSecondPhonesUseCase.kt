/*
 * Receives a SecondPhonesRepository through an injected constructor.
 */
package com.velrato.rep_second_phone.domain

import javax.inject.Inject

class GetSecondPhonesUseCase @Inject constructor(
    val repository: SecondPhonesRepository
) {
}
