/*
 * Sends locally stored offline names to the server in one call, then clears each local store only
 * if the server confirms that side was synced. Phone names are keyed by phone and profile names by
 * icc, each paired with its name. Profiles are requested before the offline profile names are
 * read. An analytics event is logged whenever at least one side succeeded.
 */
package com.velrato.rep_user.domain

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_profile.domain.SyncOfflineProfileNamesUseCase
import com.velrato.rep_second_phone.domain.SyncOfflinePhoneNamesUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class SyncOfflineNamesUseCase(
    private val syncOfflinePhoneNamesUseCase:  SyncOfflinePhoneNamesUseCase,
    private val syncOfflineProfileNamesUseCase: SyncOfflineProfileNamesUseCase,
    private val syncOfflineNamesNetworkService: SyncOfflineNamesNetworkService,
    private val getUserProfilesUseCase:  GetUserProfilesUseCase,
    private val appContext: Context
) {

    @SuppressLint("MissingPermission")
    suspend fun sync() {
        Timber.d("Started...")
        val profileNamesToSync = syncOfflinePhoneNamesUseCase.getOfflineNames()
        getUserProfilesUseCase.getProfiles()
        val offlineProfileNamesToSync = syncOfflineProfileNamesUseCase.getOfflineNames()
        val result = syncOfflineNamesNetworkService.sync(ArrayList(profileNamesToSync.map { it.phone to it.name }), ArrayList(offlineProfileNamesToSync.map { it.icc to it.name }))
        Timber.d("SYNC RESULT: $result")
        // A partial result clears only the matching store, so names that did not sync stay local
        // for a later run.
        if (result == SyncOfflineNamesNetworkService.SyncResult.ProfilesSynced || result == SyncOfflineNamesNetworkService.SyncResult.BothSynced) {
            syncOfflineProfileNamesUseCase.clear()
            Timber.d("DELETED LOCAL PROFILE NAMES")
        }
        if (result == SyncOfflineNamesNetworkService.SyncResult.PhonesSynced || result == SyncOfflineNamesNetworkService.SyncResult.BothSynced) {
            syncOfflinePhoneNamesUseCase.clear()
            Timber.d("DELETED LOCAL PHONES NAMES")
        }
        // Partial results also count, so the event is logged for every result except NoneSynced.
        if (result != SyncOfflineNamesNetworkService.SyncResult.NoneSynced)  {
            FirebaseAnalytics.getInstance(appContext).logEvent("launch_names_migration", Bundle())
        }
    }
}
