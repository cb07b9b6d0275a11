/*
 * Network contract that fetches the whole list of verification numbers in one suspending call.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.VerificationNumber

interface VerificationNumbersNetworkService {
    suspend fun fetchVerificationNumbers(): List<VerificationNumber>
}
