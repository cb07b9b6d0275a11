/*
 * Groups a message with an optional list of Link entries.
 */
package com.renbero.msdk.core.domain.entities.init.translation

class LinkMessage(
    val message: String? = null,
    val links: List<Link>? = null
)
