/*
 * Declares suspending calls to read, bulk insert, delete by icc and clear stored profiles.
 */
package app.profile

interface ProfileDao {

    suspend fun getProfiles(): List<ProfileEntity>

    suspend fun insertProfiles(list: ArrayList<ProfileEntity>)

    suspend fun deleteProfile(icc: String)

    suspend fun clearProfiles()
}
