/*
 * Holds a checkout payment reply as Gson reads it from JSON, with each key bound to a property
 * through its SerializedName. Every top-level property is nullable, so a key missing from the
 * reply leaves that property null. The two nested types map the snake_case keys of the reply onto
 * camelCase properties.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class CheckoutPaymentResponse(
	@SerializedName("flow")
	val flow: String?,
	@SerializedName("effectiveProvider")
	val effectiveProvider: String?,
	@SerializedName("paymentId")
	val paymentId: String?,
	@SerializedName("payUrl")
	val payUrl: String?,
	@SerializedName("successUrl")
	val successUrl: String?,
	@SerializedName("failureUrl")
	val failureUrl: String?,
	@SerializedName("signedRequest")
	val signedRequest: SignedRequest?,
	@SerializedName("signature")
	val signature: String?,
	@SerializedName("recurring")
	val recurring: Recurring?
) : Response {

	/**
	 * Settings for a recurring payment, where amount is read as a Long and interval as an Int.
	 */
	data class Recurring(
		@SerializedName("register")
		val register: Boolean,
		@SerializedName("type")
		val type: String,
		@SerializedName("period")
		val period: String,
		@SerializedName("time")
		val time: String,
		@SerializedName("amount")
		val amount: Long,
		@SerializedName("start_date")
		val startDate: String,
		@SerializedName("scheduled_payment_id")
		val scheduledPaymentId: String,
		@SerializedName("interval")
		val interval: Int
	)


	/**
	 * Several properties carry different names from their keys: payment_amount becomes price,
	 * customer_id becomes userId and payment_description becomes description. Only
	 * forcePaymentMethod is nullable here.
	 */
	data class SignedRequest(
		@SerializedName("payment_id")
		val paymentId: String,
		@SerializedName("payment_description")
		val description: String,
		@SerializedName("region_code")
		val regionCode: String,
		@SerializedName("project_id")
		val projectId: Int,
		@SerializedName("payment_currency")
		val currency: String,
		@SerializedName("payment_amount")
		val price: Long,
		@SerializedName("customer_id")
		val userId: Long,
		@SerializedName("language_code")
		val languageCode: String,
		@SerializedName("force_payment_method")
		val forcePaymentMethod: String?
	)
}
