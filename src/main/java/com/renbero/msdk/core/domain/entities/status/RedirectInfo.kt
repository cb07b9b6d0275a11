/*
 * Serializable, subclassable redirect target whose URL and method may each be null.
 */
package com.renbero.msdk.core.domain.entities.status

import kotlinx.serialization.Serializable

@Serializable
open class RedirectInfo(
    val url: String?,
    val method: String?,
)
