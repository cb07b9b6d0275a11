/*
 * Holds the second phone names repository and the second phones repository, both taken through the
 * constructor.
 */
package com.velrato.rep_second_phone.domain

class GetSecondPhoneNameUseCase(
    private val secondPhoneNamesRepository: SecondPhoneNamesRepository,
    private val secondPhonesRepository: SecondPhonesRepository
) {
}
