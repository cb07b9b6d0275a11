/*
 * Builds, on each call, a serializer for a map from string keys to nested endpoint media info
 * objects.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal object HandleReInviteReInviteInfoCompanionChildSerializers1 :
    () -> KSerializer<Map<String, MessageCallProto.HandleReInvite.EndpointMediaInfo>> {
    /**
     * Values go through the serializer of the nested EndpointMediaInfo type, while each key uses
     * the built-in string serializer.
     */
    override operator fun invoke(): (KSerializer<Map<String,MessageCallProto.HandleReInvite.EndpointMediaInfo>>) = MapSerializer(String.serializer(), MessageCallProto.HandleReInvite.EndpointMediaInfo.serializer())
}
