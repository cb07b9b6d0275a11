/*
 * Supplies a serializer for a string-to-string map, so the object can be passed wherever a
 * function returning that serializer type fits.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleReInviteEndpointMediaInfoCompanionChildSerializers1 : () -> KSerializer<Map<String, String>> {
    override operator fun invoke(): (KSerializer<Map<String,String>>) = MapSerializer(String.serializer(), String.serializer())
}
