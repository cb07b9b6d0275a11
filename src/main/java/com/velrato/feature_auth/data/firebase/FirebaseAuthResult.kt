/*
 * Three outcomes of a credential call: signed-in user, failure with optional code, or network
 * error.
 */
package com.velrato.feature_auth.data.firebase

sealed interface FirebaseAuthResult {
    data class Success(val uid: String, val emailVerified: Boolean) : FirebaseAuthResult

    data class Failure(val errorCode: String?) : FirebaseAuthResult

    data object NetworkError : FirebaseAuthResult
}
