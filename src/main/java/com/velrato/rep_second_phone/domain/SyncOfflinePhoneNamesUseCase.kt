/*
 * Narrows the stored phone names to those whose number is still among the current phones; clear
 * drops them all once they are synced.
 */
package com.velrato.rep_second_phone.domain

class SyncOfflinePhoneNamesUseCase(
    private val secondPhoneNamesRepository: SecondPhoneNamesRepository,
    private val secondPhonesRepository: SecondPhonesRepository
) {
    suspend fun getOfflineNames(): List<SecondPhoneNamesRepository.SecondPhoneName> {
        val phoneNames = secondPhonesRepository.getPhones().map { it.phone }
        // The order of loadNames is kept, and an empty phone list leaves no names.
        return secondPhoneNamesRepository.loadNames().filter { phoneNames.contains(it.phone) }
    }

    // Drops every stored name once the server has them.
    suspend fun clear() = secondPhoneNamesRepository.clearNames()
}
