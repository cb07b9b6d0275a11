/*
 * Declares the second-phone contract: flows of the phone list, either whole or filtered by
 * validity, plus suspending cache and server calls. A few of these calls, such as the fetches and
 * title or notification changes, answer in Result2. Paged loads come back as PhonesPage, a value
 * holder compared and hashed over its phones, unread count and total.
 */
package app.repository2

import app.model3.SecondPhone
import app.model3.SecondPhoneName
import app.model3.Result2
import app.model3.DeleteStatus
import com.velrato.core.domain.entry.PhoneValidity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The user's second phones (SecondPhonesRepositoryImpl): the cached list and its flows, paging per validity, and
 * the server calls. */
interface PhoneRepository {
	/** The second phone picked in the app, null until one is. */
	val selectedPhoneFlow: StateFlow<SecondPhone?>

	fun getPhonesFlow(): StateFlow<List<SecondPhone>>

	fun getPhoneItems(): List<SecondPhone>

	fun getPhonesFlowByValidity(validity: PhoneValidity): Flow<List<SecondPhone>>

	/**
	 * Returns a mutable ArrayList, the same type appendPhones accepts.
	 */
	fun filterPhones(validity: PhoneValidity): ArrayList<SecondPhone>

	fun saveNameLocally(phone: String)

	suspend fun deletePhone(id: Int): DeleteStatus

	suspend fun syncPhones()

	suspend fun resetValidity(validity: PhoneValidity)

	suspend fun setValidityFlag(validity: PhoneValidity, value: Boolean)

	suspend fun countByValidity(validity: PhoneValidity): Int

	suspend fun getPhoneList(): List<SecondPhoneName>

	suspend fun markValidity(validity: PhoneValidity?)

	/**
	 * Answers a Result2 around a PhonesPage holding that page's phones, an unread count and a
	 * total.
	 */
	suspend fun fetchPhonesPage(nextPage: Int, loadSize: Int, validity: PhoneValidity): Result2<PhonesPage>

	suspend fun appendPhones(validity: PhoneValidity, menuItems: ArrayList<SecondPhone>)

	suspend fun verifyPhone(phone: String, status: Boolean)

	suspend fun deletePhones(items: List<SecondPhone>)

	suspend fun clearCache()

	suspend fun fetchPhoneById(phone: Int): Result2<SecondPhone>

	suspend fun confirmPhone(phone: String, name: String?)

	suspend fun changePhoneTitle(phone: String, newPhone: String): Result2<Unit>

	suspend fun updatePhoneVerified(phone: String, verified: Boolean)

	suspend fun updateValidity(validity: PhoneValidity, valueUnreadMessageCount: Int)

	suspend fun normalizePhone(phone: String): String

	suspend fun insertPhone(phone: String, id: Int, phoneNumber: String, verified: Boolean, corporativePhone: Boolean)

	suspend fun applyPhone(phone: SecondPhone)

	suspend fun saveValidity(validity: PhoneValidity, valueUnreadMessageCount: Int)

	suspend fun fetchPhoneByNumber(phoneNumber: String): Result2<SecondPhone>

	suspend fun setNotificationsEnabled(phone: String, enabled: Boolean): Result2<Unit>

	/**
	 * Equality is by value over all three fields. phones is compared element by element (List.equals).
	 */
	class PhonesPage(
		val phones: List<SecondPhone>,
		val unreadCount: Int,
		val total: Int,
	) {
		// An identical reference is equal at once. Null or any non-PhonesPage fails the is check
		// and falls through to false.
		override fun equals(other: Any?): Boolean {
			if (this !== other) {
				if (other is PhonesPage) {
					if (unreadCount == other.unreadCount && phones == other.phones && total == other.total) {
						return true
					}
				}
				return false
			}
			return true
		}

		// Folds unreadCount, phones and total in that order with multiplier 31, matching the
		// fields equals checks. For example, unreadCount 2, a phones hash of 5 and total 7 give
		// ((2*31)+5)*31+7 = 2084. Large values wrap in Int arithmetic.
		override fun hashCode(): Int {
			var result = unreadCount.hashCode() * 31
			result = (phones.hashCode() + result) * 31
			return total.hashCode() + result
		}

		// Prints unreadCount before phones, which differs from the constructor order; phones is
		// rendered by List.toString.
		override fun toString(): String {
			return "PhonesPage(unreadCount=$unreadCount, phones=$phones, total=$total)"
		}
	}
}
