package app.auth2

/**
 * The signed-in Firebase user (implemented by FirebaseUserRemoteDataSourceImpl). An identity is null when no
 * user is signed in or the uid changed while the call ran.
 */
interface IdentityService {

    fun signOut()

    suspend fun reloadIdentity(): FirebaseIdentityDto?

    suspend fun updateDisplayName(uid: String, displayName: String)

    suspend fun refreshToken(
        uid: String?,
        forceRefresh: Boolean
    ): FirebaseIdentityDto?

}
