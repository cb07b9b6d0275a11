/*
 * The customer that the host app identifies to the support chat: contact fields and custom data,
 * built with HCUser.Builder. Stored as JSON by SpCustomerRepository and sent with the device data.
 */
package com.synevik.library.core.models.user

data class HCUser(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val company: String? = null,
    val userId: String? = null,
    val customData: Map<String, Any?>? = null
) {
    class Builder {
        private var name: String? = null
        private var email: String? = null
        private var phone: String? = null
        private var company: String? = null
        private var userId: String? = null
        private var customData: Map<String, Any?>? = null

        fun withName(name: String) = apply { this.name = name }
        fun withEmail(email: String) = apply { this.email = email }
        fun withPhone(phone: String) = apply { this.phone = phone }
        fun withCompany(company: String) = apply { this.company = company }
        fun withUserId(userId: String) = apply { this.userId = userId }
        fun withCustomData(customData: Map<String, Any?>) = apply { this.customData = customData.toMap() }

        fun build() = HCUser(name, email, phone, company, userId, customData)
    }
}
