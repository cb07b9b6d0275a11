/*
 * Wraps a session outcome: the user identity on success, otherwise an optional error code or a
 * network error.
 */
package app.auth.model

import app.model3.Model

sealed interface SessionResult : Model {
    data class Success(val user: AuthSessionIdentity) : SessionResult

    data class Failure(val errorCode: String?) : SessionResult

    data object NetworkError : SessionResult
}
