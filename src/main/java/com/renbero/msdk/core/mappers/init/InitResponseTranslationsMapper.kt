/*
 * Converts a raw translation string into either a structured link message or the same string. Text
 * beginning with "{" is parsed with the injected Json as an ApiLinkMessage, and its links are
 * mapped to Link objects. Any other text is returned as is. The result type is Any, so callers
 * must check which kind they received.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.translation.ApiLinkMessage
import com.renbero.msdk.core.domain.entities.init.translation.Link
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage
import com.renbero.msdk.core.mappers.Mapper
import kotlinx.serialization.json.Json

@Suppress("TooGenericExceptionCaught")
class InitResponseTranslationsMapper(
    private val json: Json
) : Mapper<String, Any> {

    // JSON objects become link messages; any other text is returned unchanged
    override fun transform(from: String): Any =
        if (from.startsWith("{")) {
            try {
                json.decodeFromString(ApiLinkMessage.serializer(), from).run {
                    LinkMessage(
                        message = message,
                        links = links?.map {
                            Link(
                                url = it.url,
                                message = it.messageLink
                            )
                        }
                    )
                }
            } catch (e: Throwable) {
                // Any error thrown while parsing, such as malformed or partial JSON, falls back to
                // the original string instead of propagating.
                from
            }
        } else {
            from
        }
}
