package com.velrato.core.domain.repository

/** Sends the names given to numbers and profiles while offline to the server. */
interface OfflineNamesSyncRepository {
    /** Phones as (uuid, name) pairs, profiles as (icc, name) pairs. */
    suspend fun syncNames(phoneNames: List<Pair<String, String>>, profileNames: List<Pair<String, String>>): SyncResult

    /** Which of the two lists reached the server. */
    enum class SyncResult {
        BothSynced,
        PhonesSynced,
        ProfilesSynced,
        NoneSynced
    }
}
