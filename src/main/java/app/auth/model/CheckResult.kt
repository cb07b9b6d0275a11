/*
 * Models check outcomes: success with email verification status, a network error, or a failure
 * with an optional code.
 */
package app.auth.model

import app.model3.Model

sealed interface CheckResult : Model {
    data class Success(val isEmailVerified: Boolean) : CheckResult

    data object NetworkError : CheckResult

    data class Failure(val errorCode: String?) : CheckResult
}
