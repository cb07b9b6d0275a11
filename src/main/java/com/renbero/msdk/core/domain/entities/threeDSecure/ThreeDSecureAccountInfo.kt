/*
 * A serializable holder of optional 3-D Secure account details, with every field defaulting to
 * null, that can turn itself into "key:value" strings for a request signature.
 * getParamsForSignature walks the fields in a fixed order and skips unset ones, so which fields
 * are set decides both the content and the order of the result. default() builds an instance with
 * nothing set.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
open class ThreeDSecureAccountInfo(
    val additional: String? = null,
    val ageIndicator: String? = null,
    val date: String? = null,
    val changeIndicator: String? = null,
    val changeDate: String? = null,
    val passChangeIndicator: String? = null,
    val passChangeDate: String? = null,
    val purchaseNumber: Int? = null,
    val provisionAttempts: Int? = null,
    val activityDay: Int? = null,
    val activityYear: Int? = null,
    val paymentAgeIndicator: String? = null,
    val paymentAge: String? = null,
    val suspiciousActivity: String? = null,
    val authMethod: String? = null,
    val authTime: String? = null,
    val authData: String? = null
) {
    // Collects the non-empty fields as "key:value" entries for the request signature.
    internal fun getParamsForSignature(): List<String> {
        // Entries are appended in the order of the checks below, under snake_case keys; for
        // example, passChangeIndicator "Y" becomes "pass_change_indicator:Y".
        val additionalParams: MutableList<String> = arrayListOf()
        // String fields are skipped when null or empty, so an empty value never produces a bare
        // key such as "additional:".
        if (!this.additional.isNullOrEmpty()) {
            additionalParams.add("additional:" + this.additional)
        }
        if (!this.ageIndicator.isNullOrEmpty()) {
            additionalParams.add("age_indicator:" + this.ageIndicator)
        }
        if (!this.date.isNullOrEmpty()) {
            additionalParams.add("date:" + this.date)
        }
        if (!this.changeIndicator.isNullOrEmpty()) {
            additionalParams.add("change_indicator:" + this.changeIndicator)
        }
        if (!this.changeDate.isNullOrEmpty()) {
            additionalParams.add("change_date:" + this.changeDate)
        }
        if (!this.passChangeIndicator.isNullOrEmpty()) {
            additionalParams.add("pass_change_indicator:" + this.passChangeIndicator)
        }
        if (!this.passChangeDate.isNullOrEmpty()) {
            additionalParams.add("pass_change_date:" + this.passChangeDate)
        }
        // Numeric fields are skipped only when null, so zero still counts; for example,
        // purchaseNumber 0 yields "purchase_number:0".
        this.purchaseNumber?.let {
            additionalParams.add("purchase_number:$it")
        }
        this.provisionAttempts?.let {
            additionalParams.add("provision_attempts:$it")
        }
        this.activityDay?.let {
            additionalParams.add("activity_day:$it")
        }
        this.activityYear?.let {
            additionalParams.add("activity_year:$it")
        }
        if (!this.paymentAgeIndicator.isNullOrEmpty()) {
            additionalParams.add("payment_age_indicator:" + this.paymentAgeIndicator)
        }
        if (!this.paymentAge.isNullOrEmpty()) {
            additionalParams.add("payment_age:" + this.paymentAge)
        }
        if (!this.suspiciousActivity.isNullOrEmpty()) {
            additionalParams.add("suspicious_activity:" + this.suspiciousActivity)
        }
        if (!this.authMethod.isNullOrEmpty()) {
            additionalParams.add("auth_method:" + this.authMethod)
        }
        if (!this.authTime.isNullOrEmpty()) {
            additionalParams.add("auth_time:" + this.authTime)
        }
        if (!this.authData.isNullOrEmpty()) {
            additionalParams.add("auth_data:" + this.authData)
        }
        // A fresh mutable list is built on each call, and it is empty when no field is set.
        return additionalParams
    }

    companion object {
        /**
         * Every field is null here, so calling getParamsForSignature on this instance returns an
         * empty list.
         */
        fun default(): ThreeDSecureAccountInfo = ThreeDSecureAccountInfo()
    }
}
