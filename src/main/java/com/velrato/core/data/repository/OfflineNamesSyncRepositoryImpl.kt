/*
 * Pushes phone-name pairs and profile-name pairs to the remote data source in two separate calls.
 * The two outcomes are folded into one of four SyncResult values.
 */
package com.velrato.core.data.repository

import com.velrato.core.data.datasource.remote.impl.OfflineNamesRemoteDataSourceImpl
import com.velrato.core.domain.repository.OfflineNamesSyncRepository
import com.velrato.core.domain.repository.OfflineNamesSyncRepository.SyncResult
import logging.Logger2

class OfflineNamesSyncRepositoryImpl(
    private val offlineNamesRemoteDataSource: OfflineNamesRemoteDataSourceImpl
) : OfflineNamesSyncRepository {

    /**
     * Syncs phone names and then profile names.
     * A failed call is logged and counts as not synced.
     */
    override suspend fun syncNames(phoneNames: List<Pair<String, String>>, profileNames: List<Pair<String, String>>): SyncResult {
        val phonesOk = runCatching { offlineNamesRemoteDataSource.syncPhoneNames(phoneNames) }
            .onFailure { Logger2.logFailure(it) }
            .getOrDefault(false)

        // This runs even when the phone sync failed, so each list gets its own attempt.
        val profilesOk = runCatching { offlineNamesRemoteDataSource.syncProfileNames(profileNames) }
            .onFailure { Logger2.logFailure(it) }
            .getOrDefault(false)

        // The branch order matters. For example, phonesOk false and profilesOk true skips the
        // first two branches and yields ProfilesSynced. Both false gives NoneSynced.
        return when {
            phonesOk && profilesOk -> SyncResult.BothSynced
            phonesOk -> SyncResult.PhonesSynced
            profilesOk -> SyncResult.ProfilesSynced
            else -> SyncResult.NoneSynced
        }
    }
}
