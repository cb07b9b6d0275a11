/*
 * Turns stored profile_names rows into domain name entries and clears them through the DAO; reads
 * run in the caller's coroutine, while changeName hands its delete to appScope.
 */
package com.velrato.rep_profile.data

import app.profile.RecordStore
import com.velrato.rep_profile.domain.ProfilesNamesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfilesNamesRepositoryImpl(
    private val appScope: CoroutineScope,
    private val profilesNamesDao: RecordStore
) : ProfilesNamesRepository {

    override suspend fun getStoredNames(): List<ProfilesNamesRepository.ProfileName> =
        profilesNamesDao.getAll().orEmpty().map { ProfilesNamesRepository.ProfileName(icc = it.icc, name = it.title) }

    override suspend fun getProfileName(iccid: String): String? =
        profilesNamesDao.findByName(iccid)?.title

    override suspend fun clearNames() {
        profilesNamesDao.clearAll()
    }

    /**
     * Returns before the delete runs, so an immediate getName may still see the old title.
     */
    override fun removeName(icc: String) {
        appScope.launch {
            profilesNamesDao.deleteByName(icc)
        }
    }
}
