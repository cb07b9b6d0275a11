/*
 * Gson deserializer that reads a JSON object key by key into SubscriptionUserEntity. It uses no
 * other adapters, so each field's type comes from the explicit as* call.
 */
package com.velrato.core.data.local.database

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Keep
class SubscriptionUserDeserializer : JsonDeserializer<SubscriptionUserEntity> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SubscriptionUserEntity {
        // A JSON array, primitive or null here throws IllegalStateException.
        val obj = json.asJsonObject

        return with(obj) {
            // Only subscriptionType survives an absent key, falling back to "". Any other absent
            // key makes get return null, which throws. A value of the wrong shape, such as "abc"
            // for id, throws NumberFormatException.
            SubscriptionUserEntity(
                id = get("id").asInt,
                subscriptionType = get("subscriptionType")?.asString ?: "",
                profileId = get("profileId").asInt,
                isActive = get("isActive").asBoolean,
                expiresDateMs = get("expiresDateMs").asLong,
                purchaseDateMs = get("purchaseDateMs").asLong,
                period = get("period").asInt,
                dataAmount = get("dataAmount").asLong,
                price = get("price").asDouble
            )
        }
    }
}
