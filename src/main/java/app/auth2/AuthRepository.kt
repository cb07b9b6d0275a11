package app.auth2

import com.velrato.feature_auth.data.firebase.FirebaseAuthResult

/**
 * Firebase e-mail credentials (implemented by FirebaseCredentialsRemoteDataSourceImpl); each operation ends in a
 * FirebaseAuthResult.
 */
interface AuthRepository {

    suspend fun createAccount(email: String, password: String): FirebaseAuthResult

    suspend fun sendPasswordReset(email: String): FirebaseAuthResult

    suspend fun signInWithEmail(email: String, password: String): FirebaseAuthResult

}
