/*
 * Gives the user's second phones as the repository holds them now.
 */
package com.velrato.rep_second_phone.domain

import javax.inject.Inject

class GetSecondPhonesUseCase @Inject constructor(
    val repository: SecondPhonesRepository
) {
    operator fun invoke(): List<SecondPhone> = repository.getPhones()
}
