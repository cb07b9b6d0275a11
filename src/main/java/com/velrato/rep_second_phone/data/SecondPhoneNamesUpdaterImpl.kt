/*
 * Fills in missing names on second phones from the stored titles, sets them on the given objects
 * and returns that same list.
 */
package com.velrato.rep_second_phone.data

import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.SecondPhoneNamesRepository
import com.velrato.rep_second_phone.domain.SecondPhoneNamesUpdater

class SecondPhoneNamesUpdaterImpl(
    private val secondPhoneNamesRepository: SecondPhoneNamesRepository,
) : SecondPhoneNamesUpdater {
    override suspend fun updateNames(phones: List<SecondPhone>): List<SecondPhone> =
        phones.apply {
            forEach {
                // A phone that already has a name keeps it; one with no stored title stays null.
                // Lookups run one after another.
                if (it.name == null)
                    it.name = secondPhoneNamesRepository.getName(it.phone)
            }
        }
}
