/*
 * Holds one Gson instance configured so that SubscriptionUserEntity values are decoded by
 * SubscriptionUserDeserializer rather than by Gson's default reflection.
 */
package app.profile

import com.velrato.core.data.local.database.SubscriptionUserDeserializer
import com.velrato.core.data.local.database.SubscriptionUserEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class SubscriptionGsonHolder {

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(SubscriptionUserEntity::class.java, SubscriptionUserDeserializer())
        .create()
}
