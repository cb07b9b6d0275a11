/*
 * Builds a Gson instance that parses Profile.SubscriptionUser through
 * SubscriptionUserDeserializer, and stores a profile's subscription user as its JSON text.
 */
package com.velrato.rep_profile.data

import androidx.room.TypeConverter
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.deserializer.SubscriptionUserDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class SubscriptionUserConverter {
    private val gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        // The adapter must be registered before create(), because the built Gson does not see
        // later builder changes.
        gsonBuilder.registerTypeAdapter(Profile.SubscriptionUser::class.java, SubscriptionUserDeserializer())
        gson = gsonBuilder.create()
    }

    @TypeConverter
    fun fromSubscriptionUser(user: Profile.SubscriptionUser?): String? = user?.let { gson.toJson(it) }

    @TypeConverter
    fun toSubscriptionUser(json: String?): Profile.SubscriptionUser? =
        json?.let { gson.fromJson(it, Profile.SubscriptionUser::class.java) }
}
