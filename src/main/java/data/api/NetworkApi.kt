package data.api

import app.model3.SecondPhoneNumberEntry

/** Second-phone numbers on sale (implemented by feature/second_phone PhoneNumbersRepositoryImpl); failures are thrown. */
interface NetworkApi {

	suspend fun getPhoneNumbersFiltered(
		countryCode: String,
		prefixes: List<String>?,
		numberType: String?,
		region: String?,
		strict: Boolean,
	): List<SecondPhoneNumberEntry>

	suspend fun getPhoneNumbers(phoneNumber: String): List<SecondPhoneNumberEntry>

	suspend fun getPhoneNumbersForPlatform(platform: String, countryCode: String): List<SecondPhoneNumberEntry>
}
