/*
 * Reads a JSON object and builds a Profile.SubscriptionUser for Gson, taking each field by its key
 * and turning it into the needed number, boolean or string type.
 */
package com.velrato.rep_profile.domain.deserializer

import androidx.annotation.Keep

import com.velrato.rep_profile.domain.Profile
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

@Keep
class SubscriptionUserDeserializer: JsonDeserializer<Profile.SubscriptionUser> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Profile.SubscriptionUser {
        val obj = json.asJsonObject
        return Profile.SubscriptionUser(
            id = obj["id"].asInt,
            subscriptionType = Profile.SubscriptionUser.SubscriptionType.fromValue(obj["subscriptionType"]?.asString),
            profileId = obj["profileId"].asInt,
            isActive = obj["isActive"].asBoolean,
            expiresDateMs = obj["expiresDateMs"].asLong,
            purchaseDateMs = obj["purchaseDateMs"].asLong,
            period = obj["period"].asInt,
            dataAmount = obj["dataAmount"].asLong,
            price = obj["price"].asDouble
        )
    }
}
