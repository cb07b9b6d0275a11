package app.repository2

import app.model3.SecondPhone
import app.model3.SecondPhoneName
import com.velrato.core.domain.entry.PhoneValidity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PhoneRepository {
	fun getAllPhonesFlow(): StateFlow<*>

	fun getPhonesFlow(): StateFlow<List<SecondPhone>>

	fun getPhoneItems(): List<SecondPhone>

	suspend fun getPhonePage(requestType: Int)

	suspend fun getPhoneList(): List<SecondPhoneName>

	suspend fun findPhone(phoneNumber: String): String

	fun applyPhone(result: SecondPhone): Unit?

	suspend fun syncPhones()

	suspend fun appendPhones(phones: List<SecondPhone>)

	fun markValidity(phoneNumber: String)

	suspend fun confirmPhone(phoneNumber: String, confirmationCode: String?)

	suspend fun loadPhones()

	suspend fun updatePhoneVerified(phoneNumber: String, verified: Boolean)

	suspend fun insertPhone(
		phoneNumber: String,
		countryCode: Int,
		source: String,
		hasG: Boolean,
		hasE: Boolean
	)

	suspend fun verifyPhone(phoneNumber: String, forceRefresh: Boolean)

	suspend fun requestCode(phoneNumber: String, countryCode: String)

	suspend fun deletePhone(phoneNumber: String)

	/**
	 * The result is nullable, so callers must handle null as well as a count.
	 */
	suspend fun loadPhoneCount(countryCode: Int): Int?

	suspend fun countByValidity(validity: PhoneValidity): Int

	suspend fun setCount(validity: PhoneValidity, count: Int)

	suspend fun setOffset(validity: PhoneValidity, offset: Int)

	suspend fun refreshByValidity(validity: PhoneValidity)

	suspend fun selectValidity(validity: PhoneValidity?)

	suspend fun fetchPhonePage(page: Int, screenType: Int, validity: PhoneValidity)

	/**
	 * Returns a mutable ArrayList, the same type deletePhones accepts.
	 */
	fun filterPhones(validity: PhoneValidity): ArrayList<SecondPhone>

	fun observePhonesByValidity(validity: PhoneValidity): Flow<List<SecondPhone>>

	suspend fun deletePhones(validity: PhoneValidity, phones: ArrayList<SecondPhone>)

	suspend fun updateValidity(validity: PhoneValidity, flag: Boolean)

	suspend fun setValidityFlag(phoneNumber: String, enabled: Boolean)

	/**
	 * Equality is by value over all three fields. phones is compared element by element through
	 * ArrayList.equals.
	 */
	class PhonesPage(
		val phones: ArrayList<SecondPhone>,
		val unreadCount: Int,
		val total: Int,
	) {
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

		override fun hashCode(): Int {
			// Example: unreadCount 2, phones hash h and total 5 give (62 + h) * 31 + 5. The order
			// differs from equals, but both use the same three fields, so equal pages hash equal.
			var result = unreadCount.hashCode() * 31
			result = (phones.hashCode() + result) * 31
			return total.hashCode() + result
		}

		override fun toString(): String {
			return "PhonesPage(unreadCount=$unreadCount, phones=$phones, total=$total)"
		}
	}
}
