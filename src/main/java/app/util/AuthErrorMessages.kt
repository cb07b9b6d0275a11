/*
 * Maps an authentication error code to a message from the ResourceProvider; four known codes each
 * get their own string, and any other code, including null, gets one shared fallback.
 */
package app.util

import app.common.contract.ResourceProvider

fun ResourceProvider.getAuthErrorMessage(
    errorCode: String?
): String {
    return when (errorCode) {
        "ERROR_INVALID_CREDENTIAL" ->
            getString(2131886116)

        "ERROR_EMAIL_ALREADY_IN_USE" ->
            getString(2131886115)

        "ERROR_WRONG_PASSWORD" ->
            getString(2131886118)

        "ERROR_USER_NOT_FOUND" ->
            getString(2131886117)

        else ->
            getString(2131886289)
    }
}
