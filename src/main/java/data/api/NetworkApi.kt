package data.api

import app.sort.CountryPlanPages

interface NetworkApi {

	/**
	 * The result is nullable, so callers must handle a null plan set.
	 */
	suspend fun fetchPlans(
		id: String,
		countryIds: List<*>?,
		launchReason: String?,
		metadata: String?,
		includeRegions: Boolean,
	): CountryPlanPages?

	suspend fun fetchDetails(countryId: String): List<TravelAddOnPackage>?

	suspend fun sendRequest(countryCode: String, timestamp: String): Int
}
