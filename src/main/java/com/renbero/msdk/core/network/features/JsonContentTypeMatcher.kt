package com.renbero.msdk.core.network.features

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

/**
 * A Ktor matcher that accepts application/json and any application/…+json type, such as
 * application/problem+json, by checking the string form of withoutParameters().
 */
internal class JsonContentTypeMatcher : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean =
        ContentType.Application.Json.match(
            contentType
        ) ||
            contentType.withoutParameters().toString().let { value ->
                value.startsWith("application/") &&
                    value.endsWith("+json")
            }
}
