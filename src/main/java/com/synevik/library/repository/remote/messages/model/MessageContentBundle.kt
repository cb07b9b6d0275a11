/*
 * Groups a message's content items with optional source URL, MIME type and checksum.
 */
package com.synevik.library.repository.remote.messages.model

class MessageContentBundle(
    val sourceUrl: String?,
    val mimeType: String?,
    val checksum: String?,
    val content: List<Any>,
)
