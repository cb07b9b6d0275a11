/*
 * Hands out a serializer for lists of HandleSipInfo ICE candidate entries, delegating each element
 * to IceCandidateData's own serializer.
 */
package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

internal object HandleSipInfoChildSerializers3: () -> KSerializer<List<MessageCallProto.HandleSipInfo.IceCandidateData>> {
    override fun invoke() = ListSerializer(MessageCallProto.HandleSipInfo.IceCandidateData.serializer())
}
