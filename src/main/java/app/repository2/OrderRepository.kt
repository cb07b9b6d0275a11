package app.repository2

import app.model3.NumberPlan
import app.model4.UserProfile
import com.velrato.core.domain.entry.NumberType

interface OrderRepository {
    /**
     * Returns an untyped Any?, so callers must check the result's type. As a LinkedHashMap,
     * payload keeps its insertion order.
     */
    suspend fun submitForm(
        provider: String, product: String, payload: LinkedHashMap<*, *>
    ): Any?

    suspend fun updateLocations(
        countryCode: String, countryRepo: String, locations: List<*>
    ): Result<Boolean>?

    suspend fun requestNumber(locationId: String, rechargeRef: NumberType, plan: NumberPlan): Any?
    suspend fun saveSettings(settings: UserProfile): Result<Any?>?
    suspend fun updateProfileDetails(
        country: String,
        repoUrl: String,
        fixedPrefix: String,
        number: String,
        dttName: String,
        gender: String,
        version: String,
        email: Boolean
    ): Result<String?>?

    suspend fun saveOrder(context: String, items: ArrayList<*>): Any?
}
