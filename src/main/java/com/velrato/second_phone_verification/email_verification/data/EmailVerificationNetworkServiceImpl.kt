package com.velrato.second_phone_verification.email_verification.data

import app.network.api.ApiService
import com.velrato.core_network.data.body.ContactEmailBody
import javax.inject.Inject
import com.velrato.second_phone_verification.email_verification.domain.EmailVerificationNetworkService

class EmailVerificationNetworkServiceImpl @Inject constructor (
    private val api: ApiService
) : EmailVerificationNetworkService {

    override suspend fun addContactEmail(email: String) {
        val response = api.addContactEmail(ContactEmailBody(email))
        // Any status other than exactly 200 fails (a missing body too); the server message, or a
        // fixed fallback when null, becomes the exception text.
        if (response?.status != 200) throw IllegalStateException(response?.message ?: "Add email error")
    }
}
