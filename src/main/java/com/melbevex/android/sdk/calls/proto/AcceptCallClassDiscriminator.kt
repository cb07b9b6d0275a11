package com.melbevex.android.sdk.calls.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonClassDiscriminator

// Instantiates the annotation; the compiler generates the implementing class with
// discriminator(), equals, hashCode and toString.
@OptIn(ExperimentalSerializationApi::class)
fun AcceptCallClassDiscriminator(
    discriminator: String
): JsonClassDiscriminator = JsonClassDiscriminator(discriminator)
