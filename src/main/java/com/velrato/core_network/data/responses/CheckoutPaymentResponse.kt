package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Every top-level field is nullable, so callers must check each one before use rather than rely on
 * a given flow to fill it.
 */
data class CheckoutPaymentResponse(
	@b_2("flow")
	val flow: String?,
	@b_2("effectiveProvider")
	val effectiveProvider: String?,
	@b_2("paymentId")
	val paymentId: String?,
	@b_2("payUrl")
	val payUrl: String?,
	@b_2("successUrl")
	val successUrl: String?,
	@b_2("failureUrl")
	val failureUrl: String?,
	@b_2("signedRequest")
	val signedRequest: SignedRequest?,
	@b_2("signature")
	val signature: String?,
	@b_2("recurring")
	val recurring: Recurring?
) : Response {

	data class Recurring(
		@b_2("register")
		val register: Boolean,
		@b_2("type")
		val type: String,
		@b_2("period")
		val period: String,
		@b_2("time")
		val time: String,
		@b_2("amount")
		val amount: Long,
		@b_2("start_date")
		val startDate: String,
		@b_2("scheduled_payment_id")
		val scheduledPaymentId: String,
		@b_2("interval")
		val interval: Int
	)


	/**
	 * Apart from forcePaymentMethod, every field here is non-null, unlike the outer response.
	 */
	data class SignedRequest(
		@b_2("payment_id")
		val paymentId: String,
		@b_2("payment_description")
		val description: String,
		@b_2("region_code")
		val regionCode: String,
		@b_2("project_id")
		val projectId: Int,
		@b_2("payment_currency")
		val currency: String,
		@b_2("payment_amount")
		val price: Long,
		@b_2("customer_id")
		val userId: Long,
		@b_2("language_code")
		val languageCode: String,
		@b_2("force_payment_method")
		val forcePaymentMethod: String?
	)
}
