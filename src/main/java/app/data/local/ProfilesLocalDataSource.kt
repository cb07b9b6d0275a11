package app.data.local

import app.dto.ProfileDto
import app.model3.ProfileName

/** The cached eSIM profiles and the names kept per icc (implemented by ProfilesLocalDataSourceImpl). */
interface ProfilesLocalDataSource {
    suspend fun getProfiles(): List<ProfileDto>

    suspend fun saveProfiles(profiles: List<ProfileDto>)

    suspend fun clearProfiles()

    suspend fun deleteProfile(id: String)

    suspend fun getAllNames(): List<ProfileName>

    suspend fun deleteAllProfileNames()

    suspend fun getName(icc: String): String?

    /** A null name drops the one kept for the icc. */
    suspend fun saveCustomName(icc: String, name: String?)
}
