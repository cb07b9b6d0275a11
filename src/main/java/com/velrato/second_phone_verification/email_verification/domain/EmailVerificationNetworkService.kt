/*
 * Sends the e-mail address the user gives for a number's verification to the server as their
 * contact e-mail; throws when the server refuses it.
 */
package com.velrato.second_phone_verification.email_verification.domain

interface EmailVerificationNetworkService {
    suspend fun addContactEmail(email: String)
}
