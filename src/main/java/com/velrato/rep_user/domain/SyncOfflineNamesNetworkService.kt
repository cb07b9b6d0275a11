/*
 * Sends the titles the user gave numbers and profiles while offline, as (title, id) pairs, and
 * tells which of the two lists the server took.
 */
package com.velrato.rep_user.domain

interface SyncOfflineNamesNetworkService {
    suspend fun sync(
        phones: ArrayList<Pair<String, String>>,
        profiles: ArrayList<Pair<String, String>>
    ): SyncResult

    enum class SyncResult {
        BothSynced,
        PhonesSynced,
        ProfilesSynced,
        NoneSynced
    }
}
