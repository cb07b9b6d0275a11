/*
 * Declares the suspending calls for user account, settings and cart operations. It also exposes
 * three StateFlows whose current values observers read without calling a method.
 */
package data.api

import app.discount.RenewalRequest2
import app.model3.PlatformEntry
import app.model3.SecondPhoneNumberEntry
import kotlinx.coroutines.flow.StateFlow

interface UserApi {

	/**
	 * Both a null result and null entries inside the list are allowed by the type, so callers must
	 * handle each case.
	 */
	suspend fun submitForm(authToken: String, name: String?, email: String?, password: String?): List<VoucherEntry?>?

	suspend fun getProfile(): UserProfileEntry
	
	/**
	 * Settings may be absent, so callers need a fallback for null.
	 */
	suspend fun getSettings(): AppConfigEntry?

	suspend fun saveCheckout(items: List<SecondPhoneNumberEntry?>): Profile?

	suspend fun fetchPage(pageId: Int, userCode: String?): ProfilePageEntry?

	suspend fun updatePlatform(platform: PlatformEntry): Any?

	suspend fun deleteItem(itemId: Int): List<RatingEntry>?

	suspend fun requestRenewal(request: RenewalRequest2): Any?

	suspend fun registerUser(
		userId: String,
		attempt: Int,
		field: String?,
		value: String?,
	): com.velrato.feature_payment_google_play.data.model.SingleUsageEntry
	
	val userFlow: StateFlow<GyroscopeMotionProvider.DeviceTilt?>

	/**
	 * Returns a nullable Boolean, so callers must tell false apart from null.
	 */
	suspend fun loadByCode(code: String, forceRefresh: Boolean): Boolean?

	suspend fun updateCart(
		entry: SecondPhoneNumberEntry,
		code: String?,
		count: Int,
	): UserAttachment?

	val stateFlow: StateFlow<UserAttachment?>

	suspend fun removeFromCart(
		entry: SecondPhoneNumberEntry,
		sessionInfo: String,
	): String?

	val sessionFlow: StateFlow<com.velrato.feature_user_core.domain.model.UserAttachment?>

	/**
	 * Takes both the old and the new quantity, so implementations receive the change as a pair
	 * rather than as a delta.
	 */
	suspend fun changeQuantity(
		entry: SecondPhoneNumberEntry,
		oldQuantity: Int,
		currency: String?,
		newQuantity: Int,
	): com.velrato.feature_payment_google_play.data.model.BundleSummaryEntry
}
