/*
 * Holds a phone country repository as its only constructor dependency.
 */
package com.velrato.rep_second_phone_countries.domain.usecases

import com.velrato.rep_second_phone_countries.domain.PhoneCountriesRepository

class GetPhoneCountriesUseCase(
    val phoneCountriesRepository: PhoneCountriesRepository
)
