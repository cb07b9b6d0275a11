/*
 * Uploads second-phone and profile names saved while offline, then clears only the local copies
 * that the repository reports as synced. Offline phone names are read first, then profiles are
 * loaded and offline profile names are read, and both lists go to syncNames as pairs. The returned
 * SyncResult decides which local stores are deleted and whether an analytics event is sent.
 */
package com.velrato.core.domain.usecase.user

import app.common.contract.MapCallback
import app.model3.ProfileName
import app.model3.SecondPhoneName
import app.usecase.UseCase
import com.velrato.core.domain.repository.OfflineNamesSyncRepository
import com.velrato.core.domain.usecase.profile.DeleteOfflineProfileNamesUseCase
import com.velrato.core.domain.usecase.profile.GetOfflineProfileNamesUseCase
import com.velrato.core.domain.usecase.profile.GetProfilesUseCase
import com.velrato.core.domain.usecase.secondphone.DeleteOfflinePhoneNamesUseCase
import com.velrato.core.domain.usecase.secondphone.GetOfflinePhoneNamesUseCase

class SyncOfflineNamesUseCase(
    private val getOfflinePhoneNamesUseCase: GetOfflinePhoneNamesUseCase,
    private val deleteOfflinePhoneNamesUseCase: DeleteOfflinePhoneNamesUseCase,
    private val getOfflineProfileNamesUseCase: GetOfflineProfileNamesUseCase,
    private val deleteOfflineProfileNamesUseCase: DeleteOfflineProfileNamesUseCase,
    private val offlineNamesSyncRepository: OfflineNamesSyncRepository,
    private val getProfilesUseCase: GetProfilesUseCase,
    private val analyticsEventLogger: MapCallback
) : UseCase<Unit, Unit> {

    override suspend operator fun invoke(params: Unit) {
        val offlineNamedPhones: List<SecondPhoneName> = getOfflinePhoneNamesUseCase(Unit)
        getProfilesUseCase.loadProfiles()
        val offlineNamedProfiles: List<ProfileName> = getOfflineProfileNamesUseCase(Unit)

        // Phones are sent as (phone, name) pairs and profiles as (icc, name) pairs, so empty local
        // lists are sent as empty lists.
        val syncResult = offlineNamesSyncRepository.syncNames(offlineNamedPhones.map { Pair(it.phone, it.name) }, offlineNamedProfiles.map {
            Pair(it.icc, it.name)
        })

        // Local copies are removed only for the names the sync accepted
        if (syncResult == OfflineNamesSyncRepository.SyncResult.ProfilesSynced || syncResult == OfflineNamesSyncRepository.SyncResult.BothSynced) {
            deleteOfflineProfileNamesUseCase(Unit)
        }

        if (syncResult == OfflineNamesSyncRepository.SyncResult.PhonesSynced || syncResult == OfflineNamesSyncRepository.SyncResult.BothSynced) {
            deleteOfflinePhoneNamesUseCase(Unit)
        }

        // Any outcome other than NoneSynced logs one event with an empty map; for example,
        // PhonesSynced deletes only phone names and still logs.
        if (syncResult != OfflineNamesSyncRepository.SyncResult.NoneSynced)
            analyticsEventLogger.onResult(emptyMap<String, Any>())
    }
}
