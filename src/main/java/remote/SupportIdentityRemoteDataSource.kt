package remote

import support.identity.SupportIdentityDto

/** The server's support identity token (SupportIdentityRemoteDataSourceImpl). */
interface SupportIdentityRemoteDataSource {
    /** The token with its lifetime, or null when the server gives none or the call fails. */
    suspend fun getIdentityResult(): SupportIdentityDto?
}
