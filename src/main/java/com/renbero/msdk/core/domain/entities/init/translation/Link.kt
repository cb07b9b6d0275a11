/*
 * Pairs an optional URL with an optional message text.
 */
package com.renbero.msdk.core.domain.entities.init.translation

class Link(
    val url: String? = null,
    val message: String? = null
)
