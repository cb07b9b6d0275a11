/*
 * Turns an auth exception into a message for the user. Three known Firebase auth error codes and
 * network failures map to string resources. Anything else falls back to the exception's localized
 * message or a fixed English text.
 */
package com.velrato.feature_auth.presentation

import android.content.Context

import com.velrato.feature_auth.R
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthException

object FirebaseErrorHelper {

    @JvmStatic
    fun getErrorMessage(e: Exception?, context: Context): String {
        // A null exception falls to the else branch and yields the generic auth text.
        return when (e) {
            is FirebaseAuthException -> {
                when (e.errorCode) {
                    "ERROR_EMAIL_ALREADY_IN_USE" -> context.getString(R.string.error_email_already_in_use)
                    "ERROR_WRONG_PASSWORD" -> context.getString(R.string.error_wrong_password)
                    "ERROR_USER_NOT_FOUND" -> context.getString(R.string.error_user_not_found)
                    else -> e.localizedMessage ?: "Error while registering has happened"
                }
            }

            is FirebaseNetworkException -> context.getString(R.string.error_no_internet)

            else -> e?.localizedMessage ?: "Auth error has happened"
        }
    }
}
