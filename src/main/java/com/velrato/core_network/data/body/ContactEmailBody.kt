package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

/**
 * Body of the contact-email calls of ApiService (addUserContactEmail, addContactEmail).
 */
class ContactEmailBody(
    @SerializedName("email")
    val email: String
)
