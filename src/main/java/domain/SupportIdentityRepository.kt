package domain

import model.SupportIdentityToken

/** The support chat's identity token for the signed-in user (SupportIdentityRepositoryImpl). */
interface SupportIdentityRepository {
    /** The token, or null when the server gives none. */
    suspend fun fetchIdentityToken(): SupportIdentityToken?
}
