package app.auth2

interface IdentityService {

    suspend fun signInWithEmail(email: String, password: String)

    suspend fun getCurrentUser(): FirebaseIdentityDto?

    fun signOut()

    suspend fun refreshToken(
        email: String?,
        forceRefresh: Boolean
    ): String?

}
